/*
 * Empty interface with no members.
 */
package signin.model;

public interface SignInItem {
}

/*
 * Declares an empty interface, with no methods, for types to implement.
 */
package app.core3;

public interface ConfigurationHost {

}

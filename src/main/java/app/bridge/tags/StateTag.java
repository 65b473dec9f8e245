/*
 * Empty marker interface with no methods; implementers gain only the type.
 */
package app.bridge.tags;

public interface StateTag {
}

/*
 * Marker interface combining MessageLite with Cloneable and adding no methods.
 */
package app.flags;

public interface Message2 extends MessageLite, Cloneable {
}

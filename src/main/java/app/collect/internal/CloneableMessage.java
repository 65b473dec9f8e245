/*
 * Adds a cloneMessage method to message types that also implement Cloneable.
 */
package app.collect.internal;

public interface CloneableMessage extends MessageLite2, Cloneable {

  CloneableMessage cloneMessage();
}

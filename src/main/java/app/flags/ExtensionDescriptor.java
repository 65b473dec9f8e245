/*
 * Empty final type whose first parameter must extend ExtendableMessage of itself.
 */
package app.flags;

public final class ExtensionDescriptor<M extends ExtendableMessage<M>, T> {
}

/*
 * Empty abstract generic base taking a message type and a builder type.
 */
package app.flags;

public abstract class AbstractBuilder<MessageType, BuilderType> {
}

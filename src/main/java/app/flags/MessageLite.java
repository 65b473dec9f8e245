/*
 * Contract for messages that report whether they are initialized and expose their ProtoMessage
 * schema.
 */
package app.flags;

public interface MessageLite {
    boolean isInitialized();

    ProtoMessage getSchema();
}

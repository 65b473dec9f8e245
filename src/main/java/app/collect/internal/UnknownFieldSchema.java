package app.collect.internal;

/**
 * Keeps the unknown fields of messages: B collects them while a message is parsed, T is what the message holds.
 */
public abstract class UnknownFieldSchema<T, B> {
    public abstract B builderFor(Object message);

    public abstract void addLengthDelimited(B fields, int number, ByteString value);

    /** Keeps the field that the reader is on; false at an end-group tag. */
    public abstract boolean mergeOneField(B fields, FieldReader reader) throws ProtoParseException;

    public abstract void setToMessage(Object message, B fields);

    public abstract T getFromMessage(Object message);

    public abstract B merge(T message, T other);
}

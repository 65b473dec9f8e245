/*
 * Parses bytes into a ConfigProto based on ConfigProto.DEFAULT and rejects it with a WireException
 * when it is not initialized.
 */
package app.flags;

public final class MessageParser implements Parser {
    public static final Parser INSTANCE = new MessageParser();

    @Override
    public final Object parseFrom(byte[] data) throws WireException {
        ConfigProto parse = ProtoBase.parse(ConfigProto.DEFAULT, data);
        boolean initialized = true;
        // A byte of 1 means initialized and 0 means not. Any other byte triggers a schema check,
        // whose result is passed back through dynamicMethod(2, ...).
        byte byteValue = (Byte) parse.dynamicMethod(1, null, null);
        if (byteValue != 1) {
            if (byteValue == 0) {
                initialized = false;
            } else {
                initialized = Schemas.INSTANCE.schemaFor(parse).isInitialized(parse);
                parse.dynamicMethod(2, initialized ? parse : null, null);
            }
        }
        if (!initialized) {
            RuntimeException exception = new MissingMessageException();
            throw new WireException(exception.getMessage());
        }
        return parse;
    }
}

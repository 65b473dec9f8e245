package app.flags;

public final class MessageParser implements Parser {
    public static final Parser INSTANCE = new MessageParser();

    @Override
    public final Object parseFrom(byte[] data) throws WireException {
        ComponentPresenter parse = ComponentPresenter.parse(GeneratedMessage.DEFAULT_INSTANCE, data);
        boolean initialized = true;
        byte byteValue = (Byte) parse.invoke(1, null, null);
        if (byteValue != 1) {
            if (byteValue == 0) {
                initialized = false;
            } else {
                initialized = Schemas.INSTANCE.schemaFor(parse).isInitialized(parse);
                parse.invoke(2, initialized ? parse : null, null);
            }
        }
        if (!initialized) {
            RuntimeException exception = new MissingMessageException();
            throw new WireException(exception.getMessage());
        }
        return (GeneratedMessage) parse;
    }
}

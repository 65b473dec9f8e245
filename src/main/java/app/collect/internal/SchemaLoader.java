package app.collect.internal;

/**
 * Holds a converter created from a class looked up by name, if present, and a fixed fallback.
 */
public final class SchemaLoader {
    public static final Converter factory;

    public static final Converter fallbackFactory;

    static {

        Converter instance = null;
        try {
            int seed = text.decode.Strings.StringDecoder.seedValue();
            Class<?> providerClass = Class.forName(text.decode.Strings.StringDecoder.decodeByKeys(56, 5, seed * 2 % seed != 0 ? text.decode.Strings.StringDecoder.decodeShifted(43, "") : ""));
            instance = (Converter) providerClass.getDeclaredConstructor().newInstance();
        } catch (Exception ignore) {
        }


        factory = instance;

        fallbackFactory = new ObjectConverter();
    }
}

package app.cache2;

import serialization.json.JsonMapper;
import app.tracking.process.MessageHandle;

public class FormatterAdapter implements MessageHandle
{
    public static FormatterAdapter instance;

    public static JsonMapper formatter;

    public String format(Object object) {
        return formatter.serialize(object);
    }
}

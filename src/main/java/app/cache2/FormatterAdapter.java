/*
 * Serializes any object to JSON through one shared static Gson instance.
 */
package app.cache2;

import com.google.gson.Gson;
import app.tracking.process.MessageHandle;

public class FormatterAdapter implements MessageHandle
{
    public static FormatterAdapter instance;

    public static Gson formatter = new Gson();

    public String format(Object object) {
        return formatter.toJson(object);
    }
}

package util.text.json.escape;

import org.json.JSONObject;

/** Escapes a text for use inside a JSON (or JavaScript) string literal, without the quotes. */
public final class Escaper {

    private Escaper() {
    }

    public static String escape(String value) {
        if (value == null) {
            return "";
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }
}

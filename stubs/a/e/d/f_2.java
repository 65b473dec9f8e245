/*
 * Adapter: the app's obfuscated name for Gson (com.google.gson.Gson). Only the members the code calls,
 * handing on to the library: d = fromJson, i = toJson.
 */
package a.e.d;

import com.google.gson.Gson;

public final class f_2 {
    private final Gson gson = new Gson();

    public <T> T d(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }
}

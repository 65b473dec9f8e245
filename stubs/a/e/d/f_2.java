// Adapter: obfuscated Gson name a.e.d.f_2 = com.google.gson.Gson (artifact com.google.code.gson:gson),
// with only the members the app calls: d = fromJson(String, Class), i = toJson(Object).
package a.e.d;

import com.google.gson.Gson;

public class f_2 {
    public final Gson gson = new Gson();

    public <T> T d(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }
}

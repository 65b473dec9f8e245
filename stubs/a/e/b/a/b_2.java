// Adapter: a.e.b.a.b_2 is the obfuscated name of Guava's com.google.common.base.Strings.
// Only the member the app calls: a = isNullOrEmpty.
package a.e.b.a;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(String string) {
        return com.google.common.base.Strings.isNullOrEmpty(string);
    }
}

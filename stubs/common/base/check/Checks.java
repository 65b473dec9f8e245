/*
 * Adapter: the obfuscated name of a dependency-injection library's null check, with only the member
 * the app's code calls (checkNotNull with a message), handing on to Guava's Preconditions.
 */
package common.base.check;

import com.google.common.base.Preconditions;

public final class Checks {
    public static final Checks INSTANCE = new Checks();

    public <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}

/*
 * Keeps one value in slot 1 of the static KeyValueStore settingsStore and verifies it by reading
 * it back, either as given or encrypted through CipherUtil with a caller-supplied key.
 * writeVerified encrypts through convert, stores the result, then decrypts slot 1 with
 * decodeValue. It throws CodedException code 3 unless the original text comes back.
 */
package app.settings2;

import app.commands.KeyValueStore;
import app.core.cursor.CipherUtil;
import app.core2.CodedException;
import common.text.codec.Strings;

public class ValueVerifier {
    public static ValueVerifier instance;
    public static KeyValueStore settingsStore;

    public String convert(String key, boolean encrypt, String keyName) {
        String result;
        if (encrypt) {
            result = CipherUtil.encryptWithKey(key, keyName);
        } else {
            // Decrypting an empty string is refused with code 12 before CipherUtil is called;
            // encryption has no such check.
            if (key.length() == 0) {
                int check;
                throw sneakyThrow(new CodedException(12, Strings.restore(
                        (check = Strings.offset()) * 4 % check == 0 ? "" : Strings.demangle(58, ""),
                        2,
                        7
                )));
            }
            result = CipherUtil.decryptString(key, keyName);
        }
        return result;
    }

    public void checkValue(String identifier) {
        settingsStore.set(1, identifier);
        String encryptedValue = settingsStore.get(1);
        // Raw comparison with no cipher: code 3 if slot 1 does not return exactly what was
        // written.
        if (!identifier.equals(encryptedValue)) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.restore(
                    (check = Strings.offset()) * 4 % check == 0 ? "" : Strings.decode("", 69),
                    2,
                    22
            )));
        }
    }

    public void writeVerified(String key, String keyName) {
        String transformedValue = convert(key, true, keyName);
        settingsStore.set(1, transformedValue);
        decodeValue(keyName);
        if (!key.equals(decodeValue(keyName))) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.demangle(
                    3,
                    (check = Strings.modulus()) * 4 % check != 0 ? Strings.reveal(12, 26, "") : ""
            )));
        }
    }

    public String decodeValue(String key) {
        return convert(settingsStore.get(1), false, key);
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the given Throwable propagates unchanged and undeclared.
        throw (T) thrown;
    }
}

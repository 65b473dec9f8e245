/*
 * Reads and writes string settings in numbered slots of the static LabelSet settingsStore, plus
 * slot 4 of the ValueStore store, optionally passing them through CipherUtil. Cipher use goes
 * through applyCipher, which fetches a key from SettingsStore and proceeds only when slot 4 of
 * settingsStore holds the hashed form of that key. The identifier must therefore be saved before
 * any encrypted read or write. Each save writes, reads the slot back and throws a CodedException
 * when the two differ.
 */
package app.settings2;

import app.commands.LabelSet;
import app.commands.ValueStore;
import app.core.cursor.CipherUtil;
import app.core2.CodedException;
import common.text.codec.Strings;

public class SettingsStore2 {
    public static SettingsStore2 instance;
    public static LabelSet settingsStore;
    public static ValueStore store;

    public String applyCipher(String value, boolean shouldEncrypt) {
        String key = SettingsStore.getInstance().getValue(113);
        // The hash of the fetched key must equal the identifier in slot 4; otherwise nothing is
        // encrypted or decrypted and code 10 is thrown.
        if (getIdentifier().equals(app.maps.model.CollectionFilters.hashedKey(key))) {
            return processValue(value, shouldEncrypt, key);
        }
        int check;
        throw sneakyThrow(new CodedException(10, Strings.unscramble(
                8,
                1,
                (check = Strings.seed()) * 2 % check == 0 ? "" : Strings.decipher(85, "")
        )));
    }

    public String processValue(String text, boolean shouldEncrypt, String cipherKey) {
        if (shouldEncrypt) {
            return CipherUtil.encryptWithKey(text, cipherKey);
        }
        // Only decryption rejects empty text, with code 12, before CipherUtil.decryptString is
        // reached.
        if (text.length() == 0) {
            int check;
            throw sneakyThrow(new CodedException(12, Strings.unscramble(
                    92,
                    5,
                    (check = Strings.seed()) * 4 % check != 0 ? Strings.restore("", 6, 63) : ""
            )));
        }
        return CipherUtil.decryptString(text, cipherKey);
    }

    public void saveString(String value) {
        settingsStore.set(0, value);
        // Read-back check: slot 0 must return exactly the value just written, else code 3.
        if (!value.equals(settingsStore.get(0))) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.unscramble(
                    123,
                    1,
                    (check = Strings.seed()) * 5 % check == 0 ? "" : Strings.unmask(4, 76, "")
            )));
        }
    }

    public String getToken(boolean decrypt) {
        if (decrypt) {
            // Slot 6 holds the token; with decrypt true the stored text goes through applyCipher,
            // so the slot-4 key check also applies to reads.
            return applyCipher(settingsStore.get(6), false);
        }
        return settingsStore.get(6);
    }

    public String getAccount(boolean decrypt) {
        if (decrypt) {
            return applyCipher(settingsStore.get(1), false);
        }
        return settingsStore.get(1);
    }

    public void saveAccount(String value, boolean encrypt) {
        if (encrypt) {
            value = applyCipher(value, true);
        }
        settingsStore.set(1, value);
        // Compares the stored form, which is encrypted when encrypt is true, against a raw read of
        // slot 1; a mismatch throws code 2, as in saveToken.
        if (!value.equals(getAccount(false))) {
            int check;
            throw sneakyThrow(new CodedException(2, Strings.decode(
                    (check = Strings.salt()) * 3 % check != 0 ? Strings.unwrap("", 80, 20) : "",
                    3
            )));
        }
    }

    public String getIdentifier() {
        return settingsStore.get(4);
    }

    public void saveEncrypted(String plainValue, String key) {
        // Uses the caller's key and bypasses applyCipher, so there is no slot-4 check;
        // verification decrypts slot 0 again and compares it with the plain input.
        String encryptedValue = processValue(plainValue, true, key);
        settingsStore.set(0, encryptedValue);
        String decryptedValue = processValue(settingsStore.get(0), false, key);
        if (!plainValue.equals(decryptedValue)) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.reveal(
                    17,
                    4,
                    (check = Strings.mask()) * 4 % check != 0 ? Strings.decrypt("", 24) : ""
            )));
        }
    }

    public void saveToken(String value, boolean encrypt) {
        if (encrypt) {
            value = applyCipher(value, true);
        }
        settingsStore.set(6, value);
        if (!value.equals(getToken(false))) {
            int check;
            throw sneakyThrow(new CodedException(2, Strings.reveal(
                    103,
                    3,
                    (check = Strings.mask()) * 2 % check == 0 ? "" : Strings.unscramble(25, 81, "")
            )));
        }
    }

    public String getEncryptedValue(boolean apply) {
        if (apply) {
            // Uses the separate ValueStore store, not settingsStore, at its slot 4.
            return applyCipher(store.getValue(4), false);
        }
        return store.getValue(4);
    }

    public void saveIdentifier(String value) {
        settingsStore.set(4, value);
        if (!value.equals(getIdentifier())) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.reveal(
                    56,
                    3,
                    (check = Strings.mask()) * 3 % check != 0 ? Strings.decrypt("", 109) : ""
            )));
        }
    }

    public void saveEncryptedValue(String value, boolean apply) {
        String storedValue = apply ? applyCipher(value, true) : value;
        store.setValue(4, storedValue);
        // Compares the original value with a read that decrypts again when apply is true, so the
        // check covers a full round trip of the plain text.
        if (!value.equals(getEncryptedValue(apply))) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.unwrap(
                    (check = Strings.base()) * 2 % check != 0 ? Strings.decipher(42, "") : "",
                    109,
                    2
            )));
        }
    }

    public void saveInt(int value) {
        settingsStore.set(5, String.valueOf(value));
        // Stored as decimal text and parsed back: saveInt(-7) writes "-7", which parses to -7.
        // Text that is not a number throws NumberFormatException instead of code 3.
        if (value != Integer.parseInt(settingsStore.get(5))) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.decipher(
                    5,
                    (check = Strings.stride()) * 3 % check != 0 ? Strings.demangle(37, "") : ""
            )));
        }
    }

    public final String loadValue(boolean decrypt, int position) {
        try {
            if (decrypt) {
                return applyCipher(settingsStore.get(position), false);
            }
            return settingsStore.get(position);
        } catch (Exception e) {
            int check;
            throw sneakyThrow(new CodedException(5, Strings.restore(
                    (check = Strings.offset()) * 4 % check != 0 ? Strings.unwrap("", 58, 118) : "",
                    3,
                    56
            )));
        }
    }

    public final void storeValue(String data, boolean shouldEncrypt, int number) {
        // String.valueOf turns null data into the text "null", so storeValue(null, false, 2)
        // writes "null" to slot 2 rather than failing.
        String storedValue = String.valueOf(data);
        if (shouldEncrypt) {
            storedValue = applyCipher(String.valueOf(data), true);
        }
        settingsStore.set(number, storedValue);
        if (!storedValue.equals(loadValue(false, number))) {
            int check;
            throw sneakyThrow(new CodedException(3, Strings.decipher(
                    2,
                    (check = Strings.stride()) * 3 % check != 0 ? Strings.reveal(26, 70, "") : ""
            )));
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so any Throwable passes the compiler
        // without a throws clause. The erased cast never fails, and the declared return value is
        // never produced.
        throw (T) thrown;
    }
}

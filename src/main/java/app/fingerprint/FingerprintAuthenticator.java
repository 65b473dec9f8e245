package app.fingerprint;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Prepares the cipher that a fingerprint check unlocks: the app's secret key from the key store,
 * in an AES/CBC/PKCS7 cipher set up for encryption. A key made invalid by a change of the
 * enrolled fingerprints is dropped, so that a new one is made next time.
 */
public class FingerprintAuthenticator {

    public Cipher cipher;

    @TargetApi(Build.VERSION_CODES.M)
    public boolean prepare(KeyStore keyStore, FingerprintPlugin plugin) {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyStore.load(null);
            SecretKey key = null;
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements() && key == null; ) {
                Key candidate = keyStore.getKey(aliases.nextElement(), null);
                if (candidate instanceof SecretKey) {
                    key = (SecretKey) candidate;
                }
            }
            if (key == null) {
                return false;
            }
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            plugin.keyStore.reset();
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}

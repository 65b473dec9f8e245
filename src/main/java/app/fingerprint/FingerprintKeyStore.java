/*
 * Creates a secret key in a java.security KeyStore for encryption and decryption that needs user
 * authentication, and records in storage that it was made. createKey fills keyStore and
 * keyGenerator, generates a key only when the stored state is absent or differs from the expected
 * value, then saves a new state; reset drops the keyStore reference and blanks a stored entry so
 * the plugin calls createKey again. Store type, algorithm, provider, alias, block mode, padding
 * and storage keys all come from a_3.
 */
package app.fingerprint;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.bridge4.StorageBridge;
import app.core.AppComponents;
import app.core.session.SessionListener;
import app.session.prefs.PrefsStore;
import b.r.a_2.a_3;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public class FingerprintKeyStore {

    public KeyStore keyStore;
    public KeyGenerator keyGenerator;

    /**
     * Clearing keyStore makes FingerprintPlugin.authenticate call createKey again; a blank string
     * is saved under a key from a_3 and PrefsStore is then refreshed.
     */
    public void reset() {
        keyStore = null;
        AppComponents component = AppComponents.instance;
        SessionListener listener = component.sessionListener;
        int resetSeed = a_3.p();
        String cryptographersNotesPlugins17 = a_3.q(resetSeed * 2 % resetSeed == 0 ? "" : a_3.u(78, ""), 3, 126);
        ((StorageBridge) listener).saveString(cryptographersNotesPlugins17, "");
        PrefsStore.getInstance().refresh();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void createKey() {
        try {
            int storeSeed = a_3.n();
            // Lookup exceptions are ignored, so the field keeps its earlier value when the type is
            // unknown.
            keyStore = KeyStore.getInstance(a_3.o(storeSeed * 4 % storeSeed == 0 ? "" : a_3.q("",62, 111), 4));
        } catch (KeyStoreException ignored) {}

        try {
            int algorithmSeed = a_3.n();
            String algorithm = a_3.o(algorithmSeed * 4 % algorithmSeed == 0 ? "" : a_3.d(54, 46, ""),4);
            int providerSeed = a_3.n();
            // The generator is requested from a named provider, not just by algorithm.
            keyGenerator = KeyGenerator.getInstance(algorithm, a_3.o(providerSeed * 2 % providerSeed == 0 ? "" : a_3.d(20, 76, ""),2));
        } catch (NoSuchAlgorithmException | NoSuchProviderException ignored) {}

        try {
            // Loading with null initializes the store without an input stream; a KeyStore must be
            // loaded before it is used.
            keyStore.load(null);
            int aliasSeed = a_3.n();
            // The key is generated under an alias from a_3 and may be used for both encrypt and
            // decrypt.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(a_3.o(aliasSeed * 4 % aliasSeed == 0 ? "" : a_3.k("",64, 24),3), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            int modeSeed = a_3.n();
            builder.setBlockModes(a_3.o(modeSeed * 4 % modeSeed == 0 ? "" : a_3.u(40, ""),5))
                    .setUserAuthenticationRequired(true);
            int paddingSeed = a_3.n();
            KeyGenParameterSpec spec = builder
                    .setEncryptionPaddings(a_3.o(paddingSeed * 4 % paddingSeed == 0 ? "" : a_3.s(9, ""),3))
                    .build();

            // init runs before the state check, so the early return below leaves the generator
            // initialized but generates nothing.
            keyGenerator.init(spec);
            AppComponents component = AppComponents.instance;
            SessionListener listener = component.sessionListener;
            int stateSeed = a_3.n();
            String cryptographersNotesInit2 =  a_3.o( stateSeed * 4 % stateSeed == 0 ? "" : a_3.k("", 49, 18), 2);
            String storedState = ((StorageBridge) listener).getString(cryptographersNotesInit2);
            // A key is generated only when no matching state has been stored yet
            if (storedState != null) {
                int expectedSeed = a_3.n();
                if (storedState.equals(a_3.o(expectedSeed * 4 % expectedSeed == 0 ? "" : a_3.d(16, 80, ""),5))) {
                    return;
                }
            }
            // Reached when no state is stored or it differs from the expected value; the state
            // written below is saved only after generation.
            keyGenerator.generateKey();
            AppComponents component2 = AppComponents.instance;
            SessionListener listener2 = component2.sessionListener;
            int nameSeed = a_3.n();
            String stateKey = a_3.o( nameSeed * 3 % nameSeed == 0 ? "" : a_3.d(16, 102, ""), 2);
            int valueSeed = a_3.n();
            ((StorageBridge) listener2).saveString(stateKey, a_3.o( valueSeed * 4 % valueSeed == 0 ? "" : a_3.o("", 62), 4));
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            // Setup failures end the method quietly, so keyStore may be set while no key was
            // generated.
            return;
        }
    }
}

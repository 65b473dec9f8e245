/*
 * Runs AES in CBC mode over whole 16-byte blocks and wraps it in helpers that convert between
 * strings, hex and bytes. crypt does the work: it pads on encryption when asked, requires
 * ServiceLocator.getAnalytics() to be non-null, processes the data one block at a time, and on
 * decryption drops the trailing pad whose length is in the last byte. The helpers differ in where
 * the key and IV come from (hex strings, an MD5 of a key string, or the shared static arrays) and
 * in how text becomes bytes.
 */
package app.core.cursor;

import app.archive.AppBootstrap;
import app.settings2.ServiceLocator;

import java.io.UnsupportedEncodingException;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.engines.AESLightEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public abstract class CipherUtil {

    /**
     * defaultKey and emptyBytes are public and not final, so any code can replace them; noIv is
     * final.
     */
    public static byte[] defaultKey = new byte[] {};
    public static byte[] emptyBytes = new byte[] { };
    public static final byte[] noIv = new byte[] { };

    /**
     * mode true encrypts and false decrypts, as passed to CBCBlockCipher.init. If init or a block
     * throws, for example on a key of the wrong size, result stays null and null is returned.
     */
    public static byte[] crypt(byte[] data, byte[] initiationVect, byte[] keyBytes, boolean mode, boolean padding) {        
        // Pads to a full block with 0xEA bytes, the last byte holding the pad length
        if (mode && padding) {
            int mod = data.length % 16;
            // For 20 bytes, mod is 4 and padNeeded is 32, so bytes 20 to 30 become 0xEA and byte
            // 31 holds 12. For 16 bytes a whole extra block ending in 16 is added, so the pad is
            // never empty.
            int padNeeded = (16 - mod) + data.length;
            
            byte[] dataPadded = new byte[padNeeded];
            System.arraycopy(data, 0, dataPadded, 0, data.length);

            for (int i = data.length; i < padNeeded - 1; i++) {
                dataPadded[i] = (byte)0xEA;
            }

            dataPadded[padNeeded - 1] = (byte)(padNeeded - data.length);
            data = dataPadded;
        }
        
        // The check comes after padding but before any cipher work, so a missing analytics service
        // aborts every call with a NullPointerException.
        if (ServiceLocator.getAnalytics() == null) {
            throw new NullPointerException();
        }

        byte[] result = null;
        CBCBlockCipher ciph = null;
        try {
            ciph = new CBCBlockCipher(new AESLightEngine());
        } catch (Exception e) {
        }

        ParametersWithIV ga = new ParametersWithIV(new KeyParameter(keyBytes), initiationVect);
        try {
            ciph.init(mode, ga);
            byte[] dataEncrypted = new byte[data.length];
            
            // Each step consumes one 16-byte block, so without padding the caller must supply a
            // multiple of 16 bytes, or processBlock throws and null is returned.
            for (int offset = 0; offset < data.length; offset = offset + 16) {
                ciph.processBlock(data, offset, dataEncrypted, offset);
            }
            
            result = dataEncrypted;
        } catch (IllegalArgumentException | DataLengthException | IllegalStateException e) {
        }

        // Stripping depends only on mode, not on padding. A 32-byte result ending in 12 yields 20
        // bytes. Any failure here, including a null result, leaves result as it was.
        if (!mode) {
            try {
                int padTo = result.length - result[result.length - 1];
                byte[] dataPadded = new byte[padTo];
                System.arraycopy(result, 0, dataPadded, 0, padTo);
                result = dataPadded;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String encryptToString(byte[] content, byte[] key) {
    	// key fills the IV argument and defaultKey the cipher key. The padded ciphertext is
    	// returned as hex.
    	return AppBootstrap.toHex(crypt(content, key, defaultKey, true, true));
    }

    public static String encryptString(String data, String key, int unused, String textEncoding) {
        byte[] encrypted;
        
        try {
            // data becomes bytes in textEncoding, is read back in the default charset and parsed
            // as hex. An unknown encoding falls back to parsing data directly.
            encrypted = AppBootstrap.hexToBytes(new String(data.toString().getBytes(textEncoding)));
        } catch (UnsupportedEncodingException e) {
            encrypted = AppBootstrap.hexToBytes(data);
        }
        
        // No padding here, so the hex must decode to a multiple of 16 bytes.
        byte[] encryptedBytes = crypt(encrypted, app.maps.model.CollectionFilters.md5(key.getBytes()), defaultKey, true, false);
        return new StringBuffer("").append(AppBootstrap.toHex(encryptedBytes)).toString();
    }

    public static String decryptString(String content, String key) {
        // The decrypted bytes become a string in the platform default charset.
        return new String(crypt(AppBootstrap.hexToBytes(content), noIv, AppBootstrap.hexToBytes(key), false, true));
    }

    public static String decryptWithKey(String content, String key, byte[] iv) {
        return new String(crypt(AppBootstrap.hexToBytes(content), iv, AppBootstrap.hexToBytes(key), false, true));
    }

    public static String encryptWithKey(String content, String key) {
        return AppBootstrap.toHex(crypt(content.getBytes(), noIv, AppBootstrap.hexToBytes(key), true, true));
    }

    public static String encryptWithCharset(String content, String key, String charsetName) {
        try {
            return encryptToString(content.toString().getBytes(charsetName), app.maps.model.CollectionFilters.md5(key.getBytes()));
        } catch (UnsupportedEncodingException e) {
            return encryptToString(content.toString().getBytes(), app.maps.model.CollectionFilters.md5(key.getBytes()));
        }
    }

    public static String decryptWithCharset(String content, String key, String charsetName) {
        try {
            // Pairs with encryptWithCharset: the MD5 of key goes in the IV position, and the key
            // is the hex round trip of emptyBytes.
            return decryptWithKey(new String(content.toString().getBytes(charsetName)), AppBootstrap.toHex(emptyBytes), app.maps.model.CollectionFilters.md5(key.getBytes()));
        } catch (UnsupportedEncodingException e) {
            return decryptWithKey(content, AppBootstrap.toHex(emptyBytes), app.maps.model.CollectionFilters.md5(key.getBytes()));
        }
    }
}

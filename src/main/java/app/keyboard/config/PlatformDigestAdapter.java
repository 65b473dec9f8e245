package app.keyboard.config;

import app.crypto.digest.Digest;
import lib.strings.decode.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * An adapter from a platform MessageDigest to the Digest interface.
 */
public class PlatformDigestAdapter implements Digest {

	public MessageDigest digest;

	public PlatformDigestAdapter(){
		try {
			int n = StringDecoder.leftFactor();
			digest = MessageDigest.getInstance(StringDecoder.decodeLeft((n * 2) % n == 0 ? "" : StringDecoder.decodeRight("", 93, 27), 2));
		} catch(NoSuchAlgorithmException ex){
			int n = StringDecoder.leftFactor();
			StringDecoder.decodeLeft((n * 2) % n == 0 ? "" : StringDecoder.decodeSlice("", 72, 39), 2);
			final int n2 = StringDecoder.leftFactor();
			StringDecoder.decodeLeft((n2 * 5) % n2 == 0 ? "" : StringDecoder.decodeThird(66, 8, ""), 5);
		}
	}

	@Override
	public void doFinal(byte[] out, int outOffset) {
		byte hash[] = digest.digest();
		System.arraycopy(hash, 0, out, outOffset, hash.length);
	}

	@Override
	public int getDigestSize() {
		if(digest == null){
			int n = StringDecoder.thirdFactor();
			throw new IllegalArgumentException(StringDecoder.decodeThird(63, 4, (n * 4) % n != 0 ? StringDecoder.decodeRight("", 66, 16) : ""));
		}
		return digest.getDigestLength();
	}

	@Override
	public void update(byte[] in, int inOffset, int len) {
		if(digest == null){
			int n = StringDecoder.keyFactor();
			throw new IllegalArgumentException(StringDecoder.decodeKey(5, (n * 5) % n != 0 ? StringDecoder.decodeFirst(66, "") : ""));
		}
		digest.update(in, inOffset, len);
	}

}

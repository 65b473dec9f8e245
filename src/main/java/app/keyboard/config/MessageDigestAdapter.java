package app.keyboard.config;

import app.crypto.digest.Digest;
import lib.strings.decode.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * An adapter from a platform MessageDigest to the Digest interface.
 */
public class MessageDigestAdapter implements Digest {

	public MessageDigest digest;

	public MessageDigestAdapter(){
		try {
			int n = StringDecoder.secondFactor();
			digest = MessageDigest.getInstance(StringDecoder.decodeSecond(88, 3, (n * 5) % n == 0 ? "" : StringDecoder.decodeRight("", 74, 50)));
		} catch(NoSuchAlgorithmException ex){
			final int n = StringDecoder.secondFactor();
			StringDecoder.decodeSecond(77, 4, ((n * 2) % n != 0 ? StringDecoder.decodeRight("", 80, 121) : ""));
			final int n2 = StringDecoder.secondFactor();
			StringDecoder.decodeSecond(81, 4, (n2 * 5) % n2 != 0 ? StringDecoder.decodeTail("", 14) : "");
		}
	}

	@Override
	public void doFinal(byte[] out, int outOffset) {
		final byte hash[] = digest.digest();
		System.arraycopy(hash, 0, out, outOffset, hash.length);
	}

	@Override
	public int getDigestSize() {
		if(digest == null){
			final int n = StringDecoder.leftFactor();
			throw new IllegalArgumentException(StringDecoder.decodeLeft((n * 2) % n != 0 ? StringDecoder.decodeLeft("", 96) : "", 5));
		}
		return digest.getDigestLength();
	}

	@Override
	public void update(byte[] in, int inOffset, int len) {
		if(digest == null){
			final int n = StringDecoder.firstFactor();
			throw new IllegalArgumentException(StringDecoder.decodeFirst(2, (n * 4) % n != 0 ? StringDecoder.decodeCut(122, 78, "") : ""));
		}
		digest.update(in, inOffset, len);
	}

}

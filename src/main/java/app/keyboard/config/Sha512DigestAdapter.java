package app.keyboard.config;

import app.crypto.digest.Digest;
import lib.strings.decode.StringDecoder;

import org.spongycastle.crypto.digests.SHA512Digest;

/*
 * An adapter for the SpongyCastle SHA-512 digest.
 */
public class Sha512DigestAdapter implements Digest {

	public SHA512Digest digest = new SHA512Digest();
	
	@Override
	public void doFinal(byte[] out, int outOffset){
		digest.doFinal(out, outOffset);
	}

	@Override
	public int getDigestSize() {
		if(digest == null){
			final int n = StringDecoder.firstFactor();
			throw new IllegalArgumentException(StringDecoder.decodeFirst(1, (n * 5) % n == 0 ? "" : StringDecoder.decodeCut(22, 99, "")));
		}
		return digest.getDigestSize();
	}

	@Override
	public void update(byte[] in, int inOffset, int len) {
		if(digest == null){
			final int n = StringDecoder.thirdFactor();
			throw new IllegalArgumentException(StringDecoder.decodeThird(76, 5, (n * 2) % n == 0 ? "" : StringDecoder.decodeJoin("", 64, 87)));
		}
		digest.update(in, inOffset, len);
	}

}

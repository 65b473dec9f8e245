package f.b.s0.base64;

import lib.text.codec.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
	public static char[] ALPHABET;

	static {
		int guard = Strings.guardOffset();
		ALPHABET = Strings.decrypt(6, guard * 5 % guard == 0 ? "" : Strings.reveal(54, 69, "")).toCharArray();
	}

	public static int decodeChar(char c) {
		if (c >= 'A' && c <= 'Z')
			return (c - 'A');

		if (c >= 'a' && c <= 'z')
			return (c - 'a') + 26;

		if (c >= '0' && c <= '9')
			return (c - '0') + 26 + 26;

		switch (c) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			return 0;
		default:
			int guard = Strings.guardBase();
			throw (new RuntimeException(new StringBuilder(Strings.reveal(24, 5,
					guard * 3 % guard == 0 ? "" : Strings.unpack(101, 37, ""))).append(c).toString()));
		}
	}

	/**
	 * Skips whitespace before each group of four characters and throws on
	 * characters outside the alphabet.
	 * 
	 * @param s       the base64 encoded data
	 * @param ostream the stream receiving the decoded bytes
	 */
	public static void decode(String s, OutputStream ostream) throws IOException {
		int i = 0;

		int len = s.length();

		while (true) {
			while (i < len && s.charAt(i) <= ' ')
				i++;

			if (i == len)
				break;

			int tri = (decodeChar(s.charAt(i)) << 18) + (decodeChar(s.charAt(i + 1)) << 12)
					+ (decodeChar(s.charAt(i + 2)) << 6) + (decodeChar(s.charAt(i + 3)));

			ostream.write((tri >> 16) & 255);
			if (s.charAt(i + 2) == '=')
				break;
			ostream.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			ostream.write(tri & 255);

			i += 4;
		}
	}

	/**
	 * Decodes base64 encoded data.
	 * 
	 * @param s the base64 encoded data
	 * @return decoded data
	 */
	public static byte[] decodeToBytes(String s) {
		ByteArrayOutputStream ostream = new ByteArrayOutputStream();

		try {
			decode(s, ostream);
		} catch (IOException exc) {
			throw (new RuntimeException());
		}

		byte[] decodedBytes = ostream.toByteArray();

		try {
			ostream.close();
		} catch (IOException exc) {
		}

		return decodedBytes;
	}

	/**
	 * Encode the byte data to base64 string.
	 * 
	 * @param data binary data
	 * @return Base64 encoded chars
	 */
	public static String encodeToString(byte[] data) {
		return (encode(data, 0, data.length, null).toString());
	}

	/**
	 * Encode the byte data to base64 string.
	 * 
	 * @param data   binary data
	 * @param offset the position within the data array to start from
	 * @param end    the end position of the bytes to process
	 * @param out    ignored; a new buffer is always returned
	 * @return Base64 encoded chars
	 */
	public static StringBuffer encode(byte[] data, int offset, int end, StringBuffer out) {
		out = new StringBuffer(data.length * 3 / 2); // Sized 4/3

		int i = offset, n = end - 3;

		while (i <= n) {
			int bytes = ((data[i++] & 0xff) << 16) | ((data[i++] & 0xff) << 8) | (data[i++] & 0xff);

			out.append(ALPHABET[(bytes >> 18) & 0x3f]);
			out.append(ALPHABET[(bytes >> 12) & 0x3f]);
			out.append(ALPHABET[(bytes >> 6) & 0x3f]);
			out.append(ALPHABET[bytes & 0x3f]);
		}

		end += offset;

		if (i == end - 2) {
			int bytes = ((data[i++] & 0xff) << 16) | ((data[i++] & 0xff) << 8);

			out.append(ALPHABET[(bytes >> 18) & 0x3f]);
			out.append(ALPHABET[(bytes >> 12) & 0x3f]);
			out.append(ALPHABET[(bytes >> 6) & 0x3f]);
			out.append("");
		} else if (i == end - 1) {
			int bytes = ((data[i]) & 0xff) << 16;

			out.append(ALPHABET[(bytes >> 18) & 0x3f]);
			out.append(ALPHABET[(bytes >> 12) & 0x3f]);
			int guard = Strings.guardStep();
			out.append(Strings.unpack(5, 110, guard * 2 % guard != 0 ? Strings.decrypt(90, "") : ""));
		}

		return out;
	}
}

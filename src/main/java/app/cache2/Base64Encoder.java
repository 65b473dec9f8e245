/*
 * Turns a byte array into text by packing each three bytes into a 24-bit integer and emitting four
 * ALPHABET characters, one per 6-bit slice. ALPHABET is built once in the static initializer, so
 * every call shares it. encode runs encodeTo over the whole array; encodeTo handles full groups
 * first, then one or two trailing bytes.
 */
package app.cache2;

import decoding.strings.Strings.StringDecoder;

public class Base64Encoder
{
    /**
     * Indexed by values masked with 0x3f, so lookups reach index 63 and need at least 64 entries.
     */
    public final static char[] ALPHABET;

    static {
        int key = StringDecoder.baseKey();
        ALPHABET = StringDecoder.unscramble(78, 6, key * 2 % key == 0 ? "" : StringDecoder.unscramble(18, 43, "")).toCharArray();
    }

    public static String encode(byte[] data)
    {
        return encodeTo(data, 0, data.length, null).toString();
    }

    public static StringBuffer encodeTo(byte[] data, int offset, int length, StringBuffer buff)
    {
        StringBuffer out = new StringBuffer(data.length * 3 / 2);
        // end is the last index where a full three-byte group still fits; offset 0 and length 7
        // give end 4, so groups start at 0 and 3 and index 6 remains.
        int end = offset + length - 3;
        int i0 = offset;

        outer:
        while (true)
        {
            int count = 0;
            while (i0 <= end)
            {
                // Bytes 0x01, 0x02, 0x03 give i = 0x010203, whose four slices are 0, 16, 8 and 3.
                int i = (data[i0++] & 0xff) << 16 | (data[i0++] & 0xff) << 8 | data[i0++] & 0xff;
                out.append(ALPHABET[i >> 18 & 0x3f]);
                out.append(ALPHABET[i >> 12 & 0x3f]);
                out.append(ALPHABET[i >> 6 & 0x3f]);
                out.append(ALPHABET[i & 0x3f]);

                // restarting the outer loop only resets the group counter
                if (count++ >= 14) {
                    continue outer;
                }
            }

            // After the group loop, left - i0 is the count of bytes still unencoded.
            int left = offset + length;
            if (left - i0 == 2)
            {
                // Two trailing bytes fill the top 16 bits, so three slices carry data.
                int i = (data[i0++] & 0xff) << 16 | (data[i0++] & 0xff) << 8;
                out.append(ALPHABET[i >> 18 & 0x3f]);
                out.append(ALPHABET[i >> 12 & 0x3f]);
                out.append(ALPHABET[i >> 6 & 0x3f]);

                out.append("");
            }
            else if (left - i0 == 1)
            {
                // One trailing byte fills the top 8 bits, so two slices carry data.
                int i = (data[i0++] & 0xff) << 16;
                out.append(ALPHABET[i >> 18 & 0x3f]);
                out.append(ALPHABET[i >> 12 & 0x3f]);

                int key = StringDecoder.shiftKey();
                out.append(StringDecoder.restore(2, key * 2 % key != 0 ? StringDecoder.decipher(10, 68, "") : ""));
            }
            else if (left - i0 != 0)
            {
                // Any remainder other than 0, 1 or 2 leaves the outer loop and returns what was
                // built so far.
                break;
            }

            return out;
        }

        return out;
    }
}

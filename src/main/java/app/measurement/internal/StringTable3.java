/*
 * Holds two fixed ten-entry string tables, names and alternateNames, each filled once when the
 * class is first initialized. Every entry is produced at runtime by ResourceStrings.decode. The
 * two static blocks run in source order, so names is complete before alternateNames is built.
 * Neither table is read within this class.
 */
package app.measurement.internal;

import util.text.strings.ResourceStrings;

public class StringTable3 {
    public static final String[] names;

    static {
        // Filled in a local array and published to names only after all ten slots are set, so the
        // field never holds a partly filled array.
        String[] stringArrays = new String[10];
        // A fresh tableSeed value is taken before each entry rather than reused across slots.
        int i = ResourceStrings.tableSeed();
        stringArrays[0] = ResourceStrings.decode(2, 73, (i*5 % i != 0) ? ResourceStrings.unmask("", 126, 62) : "");


        i = ResourceStrings.tableSeed();
        stringArrays[1] = ResourceStrings.decode(2, 111, (i*5 % i == 0) ? "" : ResourceStrings.decode(78, 101, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[2] = ResourceStrings.decode(4, 78, (i*5 % i == 0) ? "" : ResourceStrings.unmask("", 69, 47));

        i = ResourceStrings.tableSeed();
        stringArrays[3] = ResourceStrings.decode(1, 6, (i*5 % i != 0) ? ResourceStrings.reveal("", 67, 106) : "");

        i = ResourceStrings.tableSeed();
        stringArrays[4] = ResourceStrings.decode(3, 112, (i*4 % i == 0) ? "" : ResourceStrings.decipher(55, 2, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[5] = ResourceStrings.decode(5, 65, (i*5 % i != 0) ? ResourceStrings.unwrap("", 87) : "");

        i = ResourceStrings.tableSeed();
        stringArrays[6] = ResourceStrings.decode(5, 102, (i*3 % i == 0) ? "" : ResourceStrings.decode(4, 14, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[7] = ResourceStrings.decode(4, 27, (i*3 % i == 0) ? "" : ResourceStrings.unwrap("", 76));

        i = ResourceStrings.tableSeed();
        stringArrays[8] = ResourceStrings.decode(3, 94, (i*2 % i == 0) ? "" : ResourceStrings.expand(65, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[9] = ResourceStrings.decode(1, 84, (i*2 % i == 0) ? "" : ResourceStrings.decipher(119, 60, ""));

        // The public final field exposes this array itself, so a caller writing any slot would
        // change it for every other reader.
        names = stringArrays;

    }

    public static final String[] alternateNames;
    static {
        // Built the same way as names, with its own ten decode calls and the same
        // fill-then-publish order.
        String[] stringArrays = new String[10];
        int i = ResourceStrings.tableSeed();
        stringArrays[0] = ResourceStrings.decode(2, 56, (i*4 % i != 0) ? ResourceStrings.reveal("", 48, 61) : "");

        i = ResourceStrings.tableSeed();
        stringArrays[1] = ResourceStrings.decode(4, 33, (i*4 % i == 0) ? "" : ResourceStrings.reveal("", 27, 60));

        i = ResourceStrings.tableSeed();
        stringArrays[2] = ResourceStrings.decode(4, 90, (i*2 % i == 0) ? "" : ResourceStrings.unscramble(11, 98, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[3] = ResourceStrings.decode(4, 55, (i*5 % i != 0) ? ResourceStrings.unmask("", 125, 84) : "");

        i = ResourceStrings.tableSeed();
        stringArrays[4] = ResourceStrings.decode(2, 121, (i*3 % i != 0) ? ResourceStrings.decipher(45, 123, "") : "");

        i = ResourceStrings.tableSeed();
        stringArrays[5] = ResourceStrings.decode(5, 52, (i*5 % i != 0) ? ResourceStrings.unscramble(98, 68, "") : "");

        i = ResourceStrings.tableSeed();
        stringArrays[6] = ResourceStrings.decode(4, 64, (i*2 % i != 0) ? ResourceStrings.unpack("", 103) : "");

        i = ResourceStrings.tableSeed();
        stringArrays[7] = ResourceStrings.decode(5, 14, (i*2 % i != 0) ? ResourceStrings.decode(1, 69, "") : "");

        i = ResourceStrings.tableSeed();
        stringArrays[8] = ResourceStrings.decode(4, 61, (i*4 % i == 0) ? "" : ResourceStrings.unscramble(113, 63, ""));

        i = ResourceStrings.tableSeed();
        stringArrays[9] = ResourceStrings.decode(2, 101, (i*5 % i != 0) ? ResourceStrings.decipher(98, 74, "") : "");

        // Assigned only after slot 9 is filled, matching how names is published.
        alternateNames = stringArrays;

    }

}

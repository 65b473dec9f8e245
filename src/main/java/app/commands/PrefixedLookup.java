/*
 * Wraps a PrefixedPropertyStore to read one property by its prefix string.
 */
package app.commands;

import f.b.s0.output.PrefixedPropertyStore;
import util.text.codec.StringDecoder;

public class PrefixedLookup {

    public PrefixedPropertyStore store;

    public PrefixedLookup(PrefixedPropertyStore store) {
        this.store = store;
    }

    public String lookup(String prefix) {
        int firstBase = StringDecoder.baseValue();
        StringDecoder.translate(2, firstBase * 4 % firstBase == 0 ? "" : StringDecoder.decode("", 70, 29));
        int secondBase = StringDecoder.baseValue();
        StringDecoder.translate(2,
                secondBase * 4 % secondBase == 0 ? ""
                : StringDecoder.unmask(31, 60, ""));
        // The returned value is the store's property for the prefix, or null when the store has
        // none.
        String result = store.readProperty(prefix);
        int thirdBase = StringDecoder.baseValue();
        StringDecoder.translate(2, thirdBase * 2 % thirdBase != 0 ? StringDecoder.decodeRotated("", 16, 69) : "");
        int fourthBase = StringDecoder.baseValue();
        StringDecoder.translate(4,
                fourthBase * 5 % fourthBase != 0 ? StringDecoder.reveal(71, 70, "")
                : "");
        int fifthBase = StringDecoder.baseValue();
        StringDecoder.translate(5, fifthBase * 4 % fifthBase == 0 ? "" : StringDecoder.reveal(88, 22, ""));
        return result == null ? null : result;
    }
}

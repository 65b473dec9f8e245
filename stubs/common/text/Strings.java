/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package common.text;

import decoding.HiddenStrings;

/**
 * Holds three nested classes. In each one, every String method ignores key and shift and passes
 * only the encoded text to HiddenStrings.decode, and every int method returns
 * HiddenStrings.seed(). Callers therefore get the same result for the same encoded text whichever
 * class or method they call.
 */
public final class Strings {
    public static final class Decoder {
        public static int base() { return HiddenStrings.seed(); }
        public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeEntry(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeExtra(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeField(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeFragment(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeKey(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeLabel(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeName(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeValue(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWord(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int divisor() { return HiddenStrings.seed(); }
        public static String expand(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int extraSeed() { return HiddenStrings.seed(); }
        public static int factor() { return HiddenStrings.seed(); }
        public static int fragmentSeed() { return HiddenStrings.seed(); }
        public static String fromIndex(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fromOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String fromRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String fromSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String fromTable(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int indexKey() { return HiddenStrings.seed(); }
        public static int keySeed() { return HiddenStrings.seed(); }
        public static int labelSeed() { return HiddenStrings.seed(); }
        public static String masked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String mixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int modulus() { return HiddenStrings.seed(); }
        public static int nameSeed() { return HiddenStrings.seed(); }
        public static int offsetKey() { return HiddenStrings.seed(); }
        public static int rangeKey() { return HiddenStrings.seed(); }
        public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String rotated(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String shuffled(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int spanKey() { return HiddenStrings.seed(); }
        public static int tableKey() { return HiddenStrings.seed(); }
        public static String translate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    }
    public static final class ResourceStrings {
        public static int clearKey() { return HiddenStrings.seed(); }
        public static String clearText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int conditionalKey() { return HiddenStrings.seed(); }
        public static String conditionalText(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int eventKey() { return HiddenStrings.seed(); }
        public static String eventText(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fallbackText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int originKey() { return HiddenStrings.seed(); }
        public static String originText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int propertiesKey() { return HiddenStrings.seed(); }
        public static String propertiesText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int registerKey() { return HiddenStrings.seed(); }
        public static String registerText(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int serviceKey() { return HiddenStrings.seed(); }
        public static String serviceText(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int unregisterKey() { return HiddenStrings.seed(); }
        public static String unregisterText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int userPropertyKey() { return HiddenStrings.seed(); }
        public static String userPropertyText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    }
    /**
     * Overloads here, such as the three decode forms, differ only in the order and count of
     * parameters. Each ignores key and shift, so for the same encoded text all of them return the
     * same string.
     */
    public static final class StringDecoder {
        public static int baseSeed() { return HiddenStrings.seed(); }
        public static String composeName(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int coreSeed() { return HiddenStrings.seed(); }
        public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decipher(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyFirst(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeysFirst(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeOffsetFirst(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePairFirst(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRangeFirst(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKeys(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithPair(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decrypt(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String descramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String expand(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String fill(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fold(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int guard() { return HiddenStrings.seed(); }
        public static String h0decodeA(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String h0decodeB(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String h0decodeC(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String h0decodeD(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String h0decodeE(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String h0decodeF(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String h0decodeG(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String h0decodeH(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String h0decodeI(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String h0decodeJ(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int h0keyA() { return HiddenStrings.seed(); }
        public static int h0keyC() { return HiddenStrings.seed(); }
        public static int h0keyF() { return HiddenStrings.seed(); }
        public static int h0keyH() { return HiddenStrings.seed(); }
        public static int h0keyJ() { return HiddenStrings.seed(); }
        public static int h0keyL() { return HiddenStrings.seed(); }
        public static int h0keyN() { return HiddenStrings.seed(); }
        public static int h0keyP() { return HiddenStrings.seed(); }
        public static int h0keyT() { return HiddenStrings.seed(); }
        public static int hashSeed() { return HiddenStrings.seed(); }
        public static int initialSeed() { return HiddenStrings.seed(); }
        public static String join(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int key() { return HiddenStrings.seed(); }
        public static int keySeed() { return HiddenStrings.seed(); }
        public static int lockSeed() { return HiddenStrings.seed(); }
        public static int mainSeed() { return HiddenStrings.seed(); }
        public static String mix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String mixIn(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int nextSeed() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static String pack(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int pivot() { return HiddenStrings.seed(); }
        public static String prefixWith(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String prependTo(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String resolve(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int rootSeed() { return HiddenStrings.seed(); }
        public static String rot(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int salt() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int seedA() { return HiddenStrings.seed(); }
        public static int seedB() { return HiddenStrings.seed(); }
        public static int seedC() { return HiddenStrings.seed(); }
        public static int seedD() { return HiddenStrings.seed(); }
        public static int seedE() { return HiddenStrings.seed(); }
        public static int seedF() { return HiddenStrings.seed(); }
        public static int seedG() { return HiddenStrings.seed(); }
        public static int seedH() { return HiddenStrings.seed(); }
        public static int seedI() { return HiddenStrings.seed(); }
        public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String slice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String splice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String stitch(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String tail(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String tail(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String translate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unpack(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unpack(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unshuffle(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unwrap(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String weave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String wrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String wrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    }
}

/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text.codec;

import decoding.HiddenStrings;

/**
 * Every String method passes only its encoded argument to HiddenStrings.decode and drops every
 * int. Overload pairs such as decode(String, int) and decode(String, int, int), or the two
 * decodeShifted orders, are chosen only by argument types, and here each pair returns the same
 * string for the same encoded text. Every int getter, from divisor() and modulus() to the lettered
 * seeds, has the same one-call body returning HiddenStrings.seed().
 */
public final class StringDecoder {
    public static int apiNameSeed() { return HiddenStrings.seed(); }
    public static int baseValue() { return HiddenStrings.seed(); }
    public static String buildString(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int debugSeed() { return HiddenStrings.seed(); }
    public static String decipher(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeAlternate(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeApiName(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeBackup(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeBlock(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeByIndex(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeChunk(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeField(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeFolded(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeFromKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeFromOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeFromTable(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeLabel(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMarker(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeMessage(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeMixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeNotice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodePart(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeReserve(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int decodeSeed() { return HiddenStrings.seed(); }
    public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSimple(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeSlice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSpan(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeSpare(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeStep(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeTail(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWindow(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithKey(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeWithOffset(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeXor(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int divisor() { return HiddenStrings.seed(); }
    public static int eventSeed() { return HiddenStrings.seed(); }
    public static String expand(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int expandSeed() { return HiddenStrings.seed(); }
    public static int factor() { return HiddenStrings.seed(); }
    public static int fromKeySeed() { return HiddenStrings.seed(); }
    public static int indexSeed() { return HiddenStrings.seed(); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int maskSeed() { return HiddenStrings.seed(); }
    public static String maskString(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String mixString(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int offsetSeed() { return HiddenStrings.seed(); }
    public static String offsetString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String pick(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int rangeSeed() { return HiddenStrings.seed(); }
    public static String resolve(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int restoreSeed() { return HiddenStrings.seed(); }
    public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int revealSeed() { return HiddenStrings.seed(); }
    public static String reverseString(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotateString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int rotationSeed() { return HiddenStrings.seed(); }
    public static int seedA() { return HiddenStrings.seed(); }
    public static int seedB() { return HiddenStrings.seed(); }
    public static int seedC() { return HiddenStrings.seed(); }
    public static int seedD() { return HiddenStrings.seed(); }
    public static int seedE() { return HiddenStrings.seed(); }
    public static int seedF() { return HiddenStrings.seed(); }
    public static int segmentSeed() { return HiddenStrings.seed(); }
    public static String selectString(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int sendSeed() { return HiddenStrings.seed(); }
    public static int shiftSeed() { return HiddenStrings.seed(); }
    public static String shiftString(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static int tableSeed() { return HiddenStrings.seed(); }
    public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int translateSeed() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int unmaskSeed() { return HiddenStrings.seed(); }
    public static String unscramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int unscrambleSeed() { return HiddenStrings.seed(); }
    public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int versionSeed() { return HiddenStrings.seed(); }
    public static int xorSeed() { return HiddenStrings.seed(); }
    public static String xorString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
}

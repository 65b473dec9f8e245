/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package support.text;

import decoding.HiddenStrings;

public final class Strings {
    public static final class ResourceStrings {
        public static String decodeB(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeD(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeG(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeI(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeK(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeM(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeO(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeQ(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeS(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeU(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int seedA() { return HiddenStrings.seed(); }
        public static int seedC() { return HiddenStrings.seed(); }
        public static int seedF() { return HiddenStrings.seed(); }
        public static int seedL() { return HiddenStrings.seed(); }
        public static int seedN() { return HiddenStrings.seed(); }
        public static int seedR() { return HiddenStrings.seed(); }
        public static int seedT() { return HiddenStrings.seed(); }
    }
    public static final class StringDecoder {
        public static int altSeed() { return HiddenStrings.seed(); }
        public static int base() { return HiddenStrings.seed(); }
        public static int baseKey() { return HiddenStrings.seed(); }
        public static int baseSeed() { return HiddenStrings.seed(); }
        public static int currentGuard() { return HiddenStrings.seed(); }
        public static int currentKey() { return HiddenStrings.seed(); }
        public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decipher(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeAlt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeBounded(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeByIndex(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeByPosition(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeFrom(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decodeGuard() { return HiddenStrings.seed(); }
        public static String decodeIndexed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeLabel(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decodeLabelGuard() { return HiddenStrings.seed(); }
        public static String decodeMasked(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeObscured(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePair(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePart(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRotated(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSalted(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeScrambled(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSection(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSeeded(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShuffled(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSwapped(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeText(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int decodeTextGuard() { return HiddenStrings.seed(); }
        public static String decodeWithBounds(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKeys(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithMask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithOffsets(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithPair(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithSeed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String expand(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int factor() { return HiddenStrings.seed(); }
        public static String flip(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String fold(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int indexSeed() { return HiddenStrings.seed(); }
        public static int key() { return HiddenStrings.seed(); }
        public static int keySeed() { return HiddenStrings.seed(); }
        public static int keyedCheck() { return HiddenStrings.seed(); }
        public static int lastGuard() { return HiddenStrings.seed(); }
        public static String mask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int maskedCheck() { return HiddenStrings.seed(); }
        public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int modulus() { return HiddenStrings.seed(); }
        public static int nextGuard() { return HiddenStrings.seed(); }
        public static int nextKey() { return HiddenStrings.seed(); }
        public static int nextSeed() { return HiddenStrings.seed(); }
        public static int obscuredCheck() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static int offsetSeed() { return HiddenStrings.seed(); }
        public static int partSeed() { return HiddenStrings.seed(); }
        public static int positionSeed() { return HiddenStrings.seed(); }
        public static int rangeSeed() { return HiddenStrings.seed(); }
        public static String restore(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String restore(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int restoreGuard() { return HiddenStrings.seed(); }
        public static String restoreLabel(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String restoreText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String rotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int rotateSeed() { return HiddenStrings.seed(); }
        public static int rotatedCheck() { return HiddenStrings.seed(); }
        public static int scrambledCheck() { return HiddenStrings.seed(); }
        public static int sectionSeed() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int seededCheck() { return HiddenStrings.seed(); }
        public static int segmentSeed() { return HiddenStrings.seed(); }
        public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int shiftSeed() { return HiddenStrings.seed(); }
        public static int shiftedCheck() { return HiddenStrings.seed(); }
        public static String shuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int sliceSeed() { return HiddenStrings.seed(); }
        public static int spanSeed() { return HiddenStrings.seed(); }
        public static int stripPaceSeed() { return HiddenStrings.seed(); }
        public static int stripPriorChance() { return HiddenStrings.seed(); }
        public static String swap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String translate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int translateGuard() { return HiddenStrings.seed(); }
        public static String translateText(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int translateTextGuard() { return HiddenStrings.seed(); }
        public static String twist(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unmask(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int unmaskGuard() { return HiddenStrings.seed(); }
        public static String unmaskText(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unpack(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unshuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String untangle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unwrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int checkSeed() { return HiddenStrings.seed(); }
        public static String interleave(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String mask(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String offset(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String reveal(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String reverse(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String rotate(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String scramble(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String shift(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
    }
}

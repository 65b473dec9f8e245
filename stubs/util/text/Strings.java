/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package util.text;

import decoding.HiddenStrings;

public final class Strings {
    public static final class Decoder {
        public static int baseSeed() { return HiddenStrings.seed(); }
        public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeAlternate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int logSeed() { return HiddenStrings.seed(); }
        public static int optionSeed() { return HiddenStrings.seed(); }
        public static int paramSeed() { return HiddenStrings.seed(); }
        public static int predicateBase() { return HiddenStrings.seed(); }
        public static int predicateSeed() { return HiddenStrings.seed(); }
        public static int predicateValue() { return HiddenStrings.seed(); }
        public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unmaskWithKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    }
    public static final class ResourceStrings {
        public static String decodeIndexed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePrefixed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSalted(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSwapped(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int indexedSeed() { return HiddenStrings.seed(); }
        public static int keyedSeed() { return HiddenStrings.seed(); }
        public static int mixedSeed() { return HiddenStrings.seed(); }
        public static int offsetSeed() { return HiddenStrings.seed(); }
        public static int prefixedSeed() { return HiddenStrings.seed(); }
        public static int rangeSeed() { return HiddenStrings.seed(); }
        public static int saltedSeed() { return HiddenStrings.seed(); }
        public static int shiftedSeed() { return HiddenStrings.seed(); }
    }
    public static final class StringDecoder {
        public static int altCheckValue() { return HiddenStrings.seed(); }
        public static int altSeed() { return HiddenStrings.seed(); }
        public static String applyOffsets(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String b(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int base() { return HiddenStrings.seed(); }
        public static int baseKey() { return HiddenStrings.seed(); }
        public static int baseSeed() { return HiddenStrings.seed(); }
        public static int charsSeed() { return HiddenStrings.seed(); }
        public static int checkValue() { return HiddenStrings.seed(); }
        public static int constantSeed() { return HiddenStrings.seed(); }
        public static int cycleSeed() { return HiddenStrings.seed(); }
        public static String d(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int dataSeed() { return HiddenStrings.seed(); }
        public static String decipher(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decipher(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decode(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeAt(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeBlock(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeBlock(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeChars(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeConstant(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeData(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeEncoded(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeEntry(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeInput(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeLabel(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeLiteral(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePacked(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePrefix(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePrimary(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRaw(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeReversed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRotated(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSecondary(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSeeded(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSegment(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSequence(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShort(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeStepped(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeString(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSuffix(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSwapped(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeTag(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeTertiary(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeText(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKey(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKeys(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithMask(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWithSeed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeWithShift(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeWrapped(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeXor(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decrypt(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String deobfuscate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String expand(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int factor() { return HiddenStrings.seed(); }
        public static String fill(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fillEnd(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fillStart(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String flip(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String fromCycle(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fromIndex(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String fromTable(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String g(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int guardValue() { return HiddenStrings.seed(); }
        public static String head(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String i(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String insertAt(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String interleave(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String interleave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String k(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int keyA() { return HiddenStrings.seed(); }
        public static int keyB() { return HiddenStrings.seed(); }
        public static int keyC() { return HiddenStrings.seed(); }
        public static int keyD() { return HiddenStrings.seed(); }
        public static int keySeed() { return HiddenStrings.seed(); }
        public static int literalSeed() { return HiddenStrings.seed(); }
        public static String m(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int markerValue() { return HiddenStrings.seed(); }
        public static int mask() { return HiddenStrings.seed(); }
        public static int maskGuard() { return HiddenStrings.seed(); }
        public static int maskSeed() { return HiddenStrings.seed(); }
        public static String mid(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int n() { return HiddenStrings.seed(); }
        public static int nextSeed() { return HiddenStrings.seed(); }
        public static int nextSeed2() { return HiddenStrings.seed(); }
        public static int nextSeed3() { return HiddenStrings.seed(); }
        public static int nextSeed4() { return HiddenStrings.seed(); }
        public static int nextSeed5() { return HiddenStrings.seed(); }
        public static int nextSeed6() { return HiddenStrings.seed(); }
        public static int nextSeed7() { return HiddenStrings.seed(); }
        public static int nonce() { return HiddenStrings.seed(); }
        public static String o(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int offset() { return HiddenStrings.seed(); }
        public static int offsetGuard() { return HiddenStrings.seed(); }
        public static int offsetKey() { return HiddenStrings.seed(); }
        public static int offsetSeed() { return HiddenStrings.seed(); }
        public static int opaqueValue() { return HiddenStrings.seed(); }
        public static String pad(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String padBetween(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String padLeft(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String padRight(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String prefix(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int primarySeed() { return HiddenStrings.seed(); }
        public static int probeValue() { return HiddenStrings.seed(); }
        public static String q(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String repeat(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String repeatPad(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String restore(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String restore(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String reveal(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int rootKey() { return HiddenStrings.seed(); }
        public static String rotate(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int rotateGuard() { return HiddenStrings.seed(); }
        public static int rotationKey() { return HiddenStrings.seed(); }
        public static int rotationSeed() { return HiddenStrings.seed(); }
        public static String s(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int salt() { return HiddenStrings.seed(); }
        public static String scramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int secondarySeed() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
        public static int seedGuard() { return HiddenStrings.seed(); }
        public static int segmentGuard() { return HiddenStrings.seed(); }
        public static int sentinelValue() { return HiddenStrings.seed(); }
        public static int sequenceSeed() { return HiddenStrings.seed(); }
        public static int shift() { return HiddenStrings.seed(); }
        public static String shift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int shiftGuard() { return HiddenStrings.seed(); }
        public static int shiftKey() { return HiddenStrings.seed(); }
        public static int shiftSeed() { return HiddenStrings.seed(); }
        public static String shuffle(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String slice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String sliceTail(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int step() { return HiddenStrings.seed(); }
        public static int stepKey() { return HiddenStrings.seed(); }
        public static int stringSeed() { return HiddenStrings.seed(); }
        public static String swapPairs(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int tableKey() { return HiddenStrings.seed(); }
        public static int tableSeed() { return HiddenStrings.seed(); }
        public static int tertiarySeed() { return HiddenStrings.seed(); }
        public static int textSeed() { return HiddenStrings.seed(); }
        public static String translate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String transpose(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String trimTo(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String u(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unrotate(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unrotate(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unscramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscrambleShifted(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String unshift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unshift(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String untangle(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unwrap(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String unwrap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String wrap(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int xorGuard() { return HiddenStrings.seed(); }
    }
}

/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package app.text;

import decoding.HiddenStrings;

public final class Strings {
    public static String decode(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeEntry(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeField(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeKey(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeLabel(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeName(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeTag(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String decodeText(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeToken(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String decodeValue(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String decodeWord(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int divisor() { return HiddenStrings.seed(); }
    public static int entrySeed() { return HiddenStrings.seed(); }
    public static int fieldSeed() { return HiddenStrings.seed(); }
    public static String invert(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static int keySeed() { return HiddenStrings.seed(); }
    public static int labelSeed() { return HiddenStrings.seed(); }
    public static int modulus() { return HiddenStrings.seed(); }
    public static int nameSeed() { return HiddenStrings.seed(); }
    public static String permute(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static String rotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
    public static String scramble(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String scramble(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int seed() { return HiddenStrings.seed(); }
    public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
    public static String shuffle(int key, String encoded) { return HiddenStrings.decode(encoded); }
    public static int tagSeed() { return HiddenStrings.seed(); }
    public static int textSeed() { return HiddenStrings.seed(); }
    public static int tokenSeed() { return HiddenStrings.seed(); }
    public static String unmask(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
    public static int valueSeed() { return HiddenStrings.seed(); }
    public static final class StringDecoder {
        public static String b(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String d(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeB(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeBlock(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeByLength(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeByTable(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeChunk(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeD(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeG(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeHead(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeI(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeInterleaved(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeK(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeKeyed(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeM(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeMiddle(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMixed(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeO(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeOffset(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodePadded(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeQ(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeRange(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeReversed(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeRotated(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeS(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSeeded(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShift(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String decodeSuffix(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String decodeTail(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeText(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeU(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeXored(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int f() { return HiddenStrings.seed(); }
        public static String flip(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int flipKey() { return HiddenStrings.seed(); }
        public static String g(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int h() { return HiddenStrings.seed(); }
        public static String i(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String interleave(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static String k(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int l() { return HiddenStrings.seed(); }
        public static int lengthSeed() { return HiddenStrings.seed(); }
        public static String m(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int maskSeed() { return HiddenStrings.seed(); }
        public static String mix(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int mixKey() { return HiddenStrings.seed(); }
        public static String o(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int offsetSeed() { return HiddenStrings.seed(); }
        public static int opaqueInt() { return HiddenStrings.seed(); }
        public static int paddingSeed() { return HiddenStrings.seed(); }
        public static String q(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static String reverse(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static String rotate(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int rotateKey() { return HiddenStrings.seed(); }
        public static int rotationSeed() { return HiddenStrings.seed(); }
        public static String s(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String scramble(int key, int shift, String encoded) { return HiddenStrings.decode(encoded); }
        public static int seedA() { return HiddenStrings.seed(); }
        public static int seedB() { return HiddenStrings.seed(); }
        public static int seedC() { return HiddenStrings.seed(); }
        public static int seedD() { return HiddenStrings.seed(); }
        public static int seedF() { return HiddenStrings.seed(); }
        public static int seedJ() { return HiddenStrings.seed(); }
        public static int seedL() { return HiddenStrings.seed(); }
        public static String shift(String encoded, int key) { return HiddenStrings.decode(encoded); }
        public static int shiftKey() { return HiddenStrings.seed(); }
        public static int shiftSeed() { return HiddenStrings.seed(); }
        public static String substitute(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String swap(String encoded, int key, int shift) { return HiddenStrings.decode(encoded); }
        public static int t() { return HiddenStrings.seed(); }
        public static int tableSeed() { return HiddenStrings.seed(); }
        public static String u(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unmask(int key, String encoded) { return HiddenStrings.decode(encoded); }
        public static int xorSeed() { return HiddenStrings.seed(); }
        public static int baseKey() { return HiddenStrings.seed(); }
        public static int count() { return HiddenStrings.seed(); }
        public static int currentKey() { return HiddenStrings.seed(); }
        public static String decode(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decode(int p0, int p1, int p2) { return HiddenStrings.decode(""); }
        public static String decodeBlock(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decodeHead(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeIndexed(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeMasked(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodePair(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeQuad(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeShifted(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeSlice(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String decodeSpan(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String decodeWindow(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decodeWithKeys(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static int factor() { return HiddenStrings.seed(); }
        public static String flip(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String fold(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static int key() { return HiddenStrings.seed(); }
        public static String keyDecode(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String mask(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String maskDecode(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String mixDecode(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static int nextKey() { return HiddenStrings.seed(); }
        public static int offset() { return HiddenStrings.seed(); }
        public static String offsetDecode(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String rangeDecode(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String rotate(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String rotateDecode(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shift(int p0, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shiftDecode(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String shuffle(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String swapDecode(String encoded, int p1, int p2) { return HiddenStrings.decode(encoded); }
        public static String twist(int p0, int p1, String encoded) { return HiddenStrings.decode(encoded); }
        public static String unscramble(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String xorDecode(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static String decode(String encoded, int p1) { return HiddenStrings.decode(encoded); }
        public static int modulus() { return HiddenStrings.seed(); }
        public static int seed() { return HiddenStrings.seed(); }
    }
}

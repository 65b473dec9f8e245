/*
 * Stand-in for the app's hidden-string decoder under this name: it decodes nothing.
 * Each member hands on to HiddenStrings, which returns the encoded argument unchanged
 * and gives a fixed non-zero seed.
 */
package lib.strings

import decoding.HiddenStrings

class Strings {
    companion object {
        @JvmStatic fun checkSeed(): Int = HiddenStrings.seed()
        @JvmStatic fun decipher(encoded: String, key: Int, shift: Int): String = HiddenStrings.decode(encoded)
        @JvmStatic fun decode(encoded: String, key: Int, shift: Int): String = HiddenStrings.decode(encoded)
        @JvmStatic fun decrypt(encoded: String, key: Int): String = HiddenStrings.decode(encoded)
        @JvmStatic fun deobfuscate(key: Int, shift: Int, encoded: String): String = HiddenStrings.decode(encoded)
        @JvmStatic fun descramble(key: Int, shift: Int, encoded: String): String = HiddenStrings.decode(encoded)
        @JvmStatic fun guardSeed(): Int = HiddenStrings.seed()
        @JvmStatic fun opaqueSeed(): Int = HiddenStrings.seed()
        @JvmStatic fun predicateSeed(): Int = HiddenStrings.seed()
        @JvmStatic fun reveal(key: Int, encoded: String): String = HiddenStrings.decode(encoded)
        @JvmStatic fun unmask(encoded: String, key: Int): String = HiddenStrings.decode(encoded)
        @JvmStatic fun unscramble(encoded: String, key: Int, shift: Int): String = HiddenStrings.decode(encoded)
        @JvmStatic fun unshift(key: Int, shift: Int, encoded: String): String = HiddenStrings.decode(encoded)
    }
}

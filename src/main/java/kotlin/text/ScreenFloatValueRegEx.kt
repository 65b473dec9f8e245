/*
 * Builds one regular expression when the object is first initialized and exposes it as a static
 * field. The init block gets short text fragments from Strings.Companion.decode and stores two of
 * them, piece and otherPiece, so each can be appended several times. It joins fragments into
 * combined and into a group closed by ')', nests both inside a body wrapped in '(' and ')', then
 * puts one fragment before and one after that body. The finished text is compiled once into value.
 */
package kotlin.text

import lib.strings.Strings
import kotlin.jvm.JvmField

public object ScreenFloatValueRegEx {
    /**
     * JvmField makes value a plain static field on the object's class, read without a getter, so
     * it is set once by init and then shared by all readers.
     */
    @JvmField
    public val value: Regex

    init {
        // Every piece of the pattern is decoded at runtime from an obfuscated literal.
        var seed = Strings.Companion.opaqueSeed()
        // For a nonzero seed such as 7, 7 * 2 = 14 and 14 % 7 = 0, so the empty literal goes to
        // decode. A zero seed makes % throw ArithmeticException, which stops initialization of the
        // object.
        val piece = Strings.Companion.decode(
                if (seed * 2 % seed == 0) "" else Strings.Companion.decode("", 6, 29), 5, 51)
        seed = Strings.Companion.opaqueSeed()
        // The test is reversed here (!= 0), so for seed 7 (21 % 7 = 0) the else branch again
        // passes the empty literal.
        val otherPiece = Strings.Companion.decode(
                if (seed * 3 % seed != 0) Strings.Companion.reveal(86, "") else "", 2, 124)

        // Each step fetches a new seed before its test, so no test depends on an earlier seed.
        seed = Strings.Companion.opaqueSeed()
        // combined is one decoded fragment followed by piece, and body appends it twice.
        val combined = StringBuilder()
                .append(Strings.Companion.decode(
                        if (seed * 5 % seed == 0) "" else Strings.Companion.unscramble("", 77, 44), 2, 1))
                .append(piece)
                .toString()

        seed = Strings.Companion.opaqueSeed()
        // The group interleaves three copies of otherPiece with decoded fragments and closes with
        // ')'.
        val groupBuilder = StringBuilder()
                .append(Strings.Companion.decode(
                        if (seed * 2 % seed == 0) "" else Strings.Companion.decrypt("", 78), 2, 123))
                .append(otherPiece)
        seed = Strings.Companion.opaqueSeed()
        groupBuilder.append(Strings.Companion.decode(
                if (seed * 4 % seed != 0) Strings.Companion.decipher("", 58, 83) else "", 2, 102))
        seed = Strings.Companion.opaqueSeed()
        groupBuilder.append(Strings.Companion.decode(
                if (seed * 4 % seed != 0) Strings.Companion.descramble(33, 117, "") else "", 4, 45))
                .append(otherPiece)
        seed = Strings.Companion.opaqueSeed()
        val group = groupBuilder.append(Strings.Companion.decode(
                if (seed * 2 % seed != 0) Strings.Companion.decipher("", 118, 112) else "", 2, 34))
                .append(otherPiece)
                .append(')')
                .toString()

        // body starts with '(' and, at its end, closes with ')', so it wraps piece, combined and
        // group.
        val bodyBuilder = StringBuilder().append('(').append(piece)
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 3 % seed == 0) "" else Strings.Companion.deobfuscate(4, 14, ""), 1, 76))
                .append(piece)
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 5 % seed == 0) "" else Strings.Companion.decipher("", 121, 65), 2, 25))
                .append(combined)
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 2 % seed == 0) "" else Strings.Companion.decrypt("", 13), 2, 43))
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 5 % seed != 0) Strings.Companion.decode("", 118, 113) else "", 2, 85))
                .append(piece)
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 4 % seed == 0) "" else Strings.Companion.descramble(86, 41, ""), 6, 84))
                .append(combined)
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 3 % seed != 0) Strings.Companion.decrypt("", 36) else "", 1, 1))
        seed = Strings.Companion.opaqueSeed()
        bodyBuilder.append(Strings.Companion.decode(
                if (seed * 2 % seed != 0) Strings.Companion.unmask("", 41) else "", 1, 36))
                .append(group)
        seed = Strings.Companion.opaqueSeed()
        val body = bodyBuilder.append(Strings.Companion.decode(
                if (seed * 5 % seed != 0) Strings.Companion.decipher("", 21, 18) else "", 3, 10))
                .append(piece)
                .append(')')
                .toString()

        seed = Strings.Companion.opaqueSeed()
        // The final pattern is one decoded fragment, then body, then one more decoded fragment.
        val patternBuilder = StringBuilder()
                .append(Strings.Companion.decode(
                        if (seed * 4 % seed == 0) "" else Strings.Companion.decrypt("", 89), 2, 87))
                .append(body)
        seed = Strings.Companion.opaqueSeed()
        val pattern = patternBuilder.append(Strings.Companion.decode(
                if (seed * 2 % seed != 0) Strings.Companion.decipher("", 82, 45) else "", 5, 25))
                .toString()

        // Regex throws if the assembled text is not a valid pattern, so a bad fragment fails
        // initialization.
        value = Regex(pattern)
    }

    /**
     * Extends RuntimeException, so it is unchecked and callers need not declare or catch it.
     */
    open class IOException : RuntimeException()
}

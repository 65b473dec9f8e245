/*
 * Holds an optional label and a string property map as a value type with equality, hash and text
 * form over both fields.
 */
package app.model

import lib.text.codec.StringCodec

class Section2(
    @JvmField val label: String?,
    @JvmField val properties: Map<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section2) return false
        return this.label == other.label &&
            this.properties == other.properties
    }

    override fun hashCode(): Int {
        // A null label contributes 0, so sections without a label still hash, and equals compares
        // labels with ==, which also treats two nulls as equal.
        var result = this.label?.hashCode() ?: 0
        result = 31 * result + this.properties.hashCode()
        return result
    }

    // Field labels are produced at runtime by StringCodec.
    override fun toString(): String {
        // A null label is written as the text null by append.
        val builder = StringBuilder()
        val seed = StringCodec.selectSeed()
        val builder1 = builder.append(
            StringCodec.unscramble(if (seed * 2 % seed != 0) StringCodec.decode(96, 93, "") else "", 5, 31),
        ).append(this.label)
        val seed1 = StringCodec.selectSeed()
        return builder1.append(
            StringCodec.unscramble(if (seed1 * 3 % seed1 == 0) "" else StringCodec.unscramble("", 76, 67), 4, 49),
        ).append(this.properties).append("").toString()
    }
}

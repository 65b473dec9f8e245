/*
 * Holds a named catalog of attributes, groups and sections as an immutable value whose equality,
 * hash and text form all cover the same four fields. Groups and sections must match item by item
 * in the same order, while attribute maps match regardless of entry order.
 */
package app.model

import lib.text.codec.StringCodec

class Catalog3(
    @JvmField val name: String,
    @JvmField val attributes: Map<String, String>,
    @JvmField val groups: List<Group>,
    @JvmField val sections: List<Section2>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Catalog3) return false
        return this.name == other.name &&
            this.attributes == other.attributes &&
            this.groups == other.groups &&
            this.sections == other.sections
    }

    /**
     * Folds the field hashes with multiplier 31 so the result agrees with equals; with field
     * hashes 1, 2, 3, 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + this.attributes.hashCode()
        result = 31 * result + this.groups.hashCode()
        result = 31 * result + this.sections.hashCode()
        return result
    }

    // Field labels are produced at runtime by StringCodec.
    override fun toString(): String {
        val builder = StringBuilder()
        // Each label comes from a condition on a fresh seed, which must be nonzero since % by zero
        // throws ArithmeticException.
        val seed = StringCodec.switchSeed()
        val builder1 = builder.append(
            StringCodec.decipher(1, if (seed * 5 % seed == 0) "" else StringCodec.decode(35, 21, "")),
        ).append(this.name)
        val seed1 = StringCodec.switchSeed()
        val builder2 = builder1.append(
            StringCodec.decipher(4, if (seed1 * 4 % seed1 != 0) StringCodec.unscramble("", 84, 55) else ""),
        ).append(this.attributes)
        val seed2 = StringCodec.switchSeed()
        val builder3 = builder2.append(
            StringCodec.decipher(4, if (seed2 * 4 % seed2 == 0) "" else StringCodec.deobfuscate(49, "")),
        ).append(this.groups)
        val seed3 = StringCodec.switchSeed()
        return builder3.append(
            StringCodec.decipher(3, if (seed3 * 2 % seed3 != 0) StringCodec.expand("", 112) else ""),
        ).append(this.sections).append("").toString()
    }
}

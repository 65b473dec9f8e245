/*
 * Pairs a string map with an ordered list of sections and gives it value equality, a matching hash
 * and a text form over those two fields.
 */
package app.model

import lib.text.codec.StringCodec

class Group(
    @JvmField val values: Map<String, String>,
    @JvmField val entries: List<Section2>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false
        return this.values == other.values &&
            this.entries == other.entries
    }

    /**
     * With a values hash of 2 and an entries hash of 5 the result is 2*31+5 = 67; reordering
     * entries changes the list hash, while reordering map entries does not.
     */
    override fun hashCode(): Int {
        var result = this.values.hashCode()
        result = 31 * result + this.entries.hashCode()
        return result
    }

    // Field labels are produced at runtime by StringCodec.
    override fun toString(): String {
        val builder = StringBuilder()
        val seed = StringCodec.flowSeed()
        val builder1 = builder.append(
            StringCodec.reveal(4, 29, if (seed * 2 % seed != 0) StringCodec.unmask("", 107, 15) else ""),
        ).append(this.values)
        val seed1 = StringCodec.flowSeed()
        return builder1.append(
            StringCodec.reveal(3, 36, if (seed1 * 4 % seed1 == 0) "" else StringCodec.decode(32, 44, "")),
        ).append(this.entries).append("").toString()
    }
}

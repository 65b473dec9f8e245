/*
 * Represents a document with title, author, summary, footer text and an ordered list of nodes as
 * an immutable value type. Equality, hashing and the text form each walk the five fields in
 * declaration order, so items must match element by element and in the same order for two
 * documents to be equal.
 */
package app.model

import lib.text.codec.StringCodec

class Document2(
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val summary: String,
    @JvmField val items: List<Node>,
    @JvmField val footer: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document2) return false
        return this.title == other.title &&
            this.author == other.author &&
            this.summary == other.summary &&
            this.items == other.items &&
            this.footer == other.footer
    }

    /**
     * Combines the five field hashes with multiplier 31 so that it agrees with equals; changing
     * the fields used in one method without the other would let equal documents hash differently.
     */
    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + this.author.hashCode()
        result = 31 * result + this.summary.hashCode()
        result = 31 * result + this.items.hashCode()
        result = 31 * result + this.footer.hashCode()
        return result
    }

    // Field labels are produced at runtime by StringCodec.
    override fun toString(): String {
        val builder = StringBuilder()
        // Every label is picked by a condition on a new seed from selectSeed, then passed to
        // unscramble with two small numbers; the seed has to be nonzero, as % by zero throws
        // ArithmeticException.
        val seed = StringCodec.selectSeed()
        val builder1 = builder.append(
            StringCodec.unscramble(if (seed * 5 % seed == 0) "" else StringCodec.restore(112, 9, ""), 5, 86),
        ).append(this.title)
        val seed1 = StringCodec.selectSeed()
        val builder2 = builder1.append(
            StringCodec.unscramble(if (seed1 * 2 % seed1 == 0) "" else StringCodec.deobfuscate(20, ""), 3, 5),
        ).append(this.author)
        val seed2 = StringCodec.selectSeed()
        val builder3 = builder2.append(
            StringCodec.unscramble(if (seed2 * 3 % seed2 != 0) StringCodec.decode(86, 91, "") else "", 4, 115),
        ).append(this.summary)
        val seed3 = StringCodec.selectSeed()
        val builder4 = builder3.append(
            StringCodec.unscramble(if (seed3 * 5 % seed3 == 0) "" else StringCodec.restore(116, 76, ""), 4, 40),
        ).append(this.items)
        val seed4 = StringCodec.selectSeed()
        return builder4.append(
            StringCodec.unscramble(if (seed4 * 2 % seed4 != 0) StringCodec.deobfuscate(11, "") else "", 5, 109),
        ).append(this.footer).append("").toString()
    }
}

package app.mapper

import app.codec.base.Decoder
import app.model.converter.Converter
import app.model.Tag3
import app.settings.StringPair
import proto.parser.MessageParser

/**
 * Maps [StringPair] wire-format messages into domain
 * [Tag3] entries.
 */
class PairMapper : Decoder<Tag3>, Converter<Tag3, StringPair> {

    /** Deserializes a raw [ByteArray] into a [Tag3] domain object. */
    override fun decode(bs: ByteArray): Tag3 {
        val pair = (StringPair.PARSER as MessageParser<*>).parse(bs) as StringPair
        return convert(pair)
    }

    /** Converts a [StringPair] into a [Tag3] domain entry. */
    override fun convert(pair: StringPair) = Tag3(
        key = pair.getFirst(),
        value = pair.getSecond()
    )
}

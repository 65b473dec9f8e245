/*
 * Maps a LinkMessage to a Label built from its code and message fields. When decode is used, the
 * raw bytes are parsed into a LinkMessage first.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Label
import app.model.converter.Converter
import app.settings.LinkMessage

class LinkMapper : Decoder<Label>, Converter<Label, LinkMessage> {

    override fun convert(message: LinkMessage): Label {
        return Label(message.code, message.message)
    }

    override fun decode(data: ByteArray): Label {
        val procedure = LinkMessage.PARSER.parseFrom(data) as LinkMessage

        return convert(procedure)
    }
}

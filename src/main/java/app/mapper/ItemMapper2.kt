/*
 * Copies the title, summary, hint and required flag of a TokenMessage into an Option2. decode
 * parses bytes into a TokenMessage and then calls convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Option2
import app.model.converter.Converter
import app.settings.TokenMessage

class ItemMapper2 : Decoder<Option2>,
    Converter<Option2, TokenMessage> {

    override fun convert(data : TokenMessage): Option2 {
        return Option2(data.title, data.summary, data.hint, data.required)
    }

    override fun decode(data: ByteArray): Option2 {
        val option = TokenMessage.PARSER.parseFrom(data) as TokenMessage
        return convert(option)
    }
}

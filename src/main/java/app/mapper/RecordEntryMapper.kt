/*
 * Copies the name, type, format and value of a Metadata2 message, in that order, into an Address.
 * decode parses bytes into a Metadata2 before converting it.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Address
import app.model.converter.Converter
import app.settings.Metadata2

class RecordEntryMapper : Decoder<Address>,
    Converter<Address, Metadata2> {

    override fun convert(message: Metadata2): Address {
        return Address(message.getName(), message.getType(), message.getFormat(), message.getValue())
    }

    override fun decode(data: ByteArray): Address {
        val metadata = Metadata2.PARSER.parseFrom(data) as Metadata2

        return convert(metadata)
    }
}

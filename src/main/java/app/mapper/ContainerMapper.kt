/*
 * Turns a ContainerMessage, or raw bytes parsed into one, into a Document with its name,
 * description and url, and hands each nested item to the injected envelope converter.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Document
import app.model.Item
import app.model.converter.Converter
import app.settings.ContainerMessage
import app.settings.EnvelopeMessage

class ContainerMapper(private val envelopeMapper: Converter<Item, EnvelopeMessage>) : Decoder<Document>,
    Converter<Document, ContainerMessage> {

    override fun convert(message: ContainerMessage): Document {
        // The map keeps the order of the items, so an empty items list gives a Document with an
        // empty list.
        return Document(message.name, message.description, message.url, message.items.map { envelopeMapper.convert(it) })
    }

    override fun decode(data: ByteArray): Document {
        return convert(ContainerMessage.PARSER.parseFrom(data) as ContainerMessage)
    }
}

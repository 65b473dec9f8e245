/*
 * Maps a Document, given directly or parsed from bytes, into a Document2, converting each entry of
 * items through itemMapper and copying title, author, summary and footer unchanged.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Document2
import app.model.Node
import app.model.converter.Converter
import app.settings.Document
import app.settings.StringMapEntry

class ResponseMapper(
    private val itemMapper: Converter<Node, StringMapEntry>,
) : Decoder<Document2>, Converter<Document2, Document> {

    override fun convert(source: Document): Document2 {
        // The converted list keeps the order and count of source.items.
        val items = source.items.map(itemMapper::convert)

        return Document2(
            source.title,
            source.author,
            source.summary,
            items,
            source.footer,
        )
    }

    override fun decode(input: ByteArray): Document2 {
        val buffer: Document = Document.parseFrom(input)

        return convert(buffer)
    }
}

/*
 * Produces a Catalog from an app.settings.Catalog message, imported as CatalogProto because the
 * model class has the same name; convert keeps the name and maps each item with the injected
 * Converter<Volume, BookProto>.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.BookProto
import app.model.converter.Converter
import app.model.Catalog
import app.model.Volume
import vendor.proto.runtime.MessageParser
import app.settings.Catalog as CatalogProto

class ShelfCodec(
    @JvmField val chapterCodec: Converter<Volume, BookProto>
) : Decoder<Catalog>, Converter<Catalog, CatalogProto> {

    override fun decode(bytes: ByteArray): Catalog {
        val proto = (CatalogProto.parser as MessageParser<*>).parseFrom(bytes) as CatalogProto
        return convert(proto)
    }

    override fun convert(proto: CatalogProto): Catalog {
        return Catalog(
            proto.name,
            proto.items_.map { chapterCodec.convert(it) }
        )
    }
}

/*
 * Maps a LibraryProto to a Library; decode parses bytes and delegates to convert, which runs the
 * injected Converter<Page, NameCount> over the primary and then the secondary entry list.
 */
package app.mapper

import app.codec.base.Decoder
import app.settings.LibraryProto
import app.settings.NameCount
import app.model.converter.Converter
import app.model.Library
import app.model.Page
import vendor.proto.runtime.MessageParser

class LibraryCodec(
    @JvmField val entryMapper: Converter<Page, NameCount>
) : Decoder<Library>, Converter<Library, LibraryProto> {

    override fun decode(bytes: ByteArray): Library {
        val proto = (LibraryProto.parser as MessageParser<*>).parseFrom(bytes) as LibraryProto
        return convert(proto)
    }

    override fun convert(proto: LibraryProto): Library {
        // Both lists go through the same mapper and keep their order and sizes.
        return Library(
            proto.primaryEntries.map { entryMapper.convert(it) },
            proto.secondaryEntries.map { entryMapper.convert(it) }
        )
    }
}

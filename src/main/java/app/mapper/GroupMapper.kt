package app.mapper

import app.codec.base.Decoder
import app.model.Element2
import app.mapper.Mapping
import app.settings.CacheIndex

class GroupMapper : Decoder<Element2>, Mapping.Converter<Element2, CacheIndex> {

    override fun map(obj: CacheIndex): Element2 {
        return Element2(
            title = obj.name,
            attributes = obj.labels.g(),
            children = obj.pages.map { map(it) }
        )
    }

    override fun decode(bytes: ByteArray): Element2 = map(CacheIndex.parser.d(bytes))
}

/*
 * Copies a PageCache's name and values into a Section2; decode parses the PageCache from bytes
 * with PageCache.parseFrom and then reuses convert.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Section2
import app.model.converter.Converter
import app.settings.PageCache

class MetaMapper :
    Decoder<Section2>,
    Converter<Section2, PageCache> {


    override fun convert(source: PageCache): Section2 {
        return Section2(
            source.name,
            source.values
        );
    }

    override fun decode(input: ByteArray): Section2 {
        val buffer: PageCache = PageCache.parseFrom(input)

        return convert(buffer)
    }
}

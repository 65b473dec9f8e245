/*
 * Builds an Element2 tree from an AppContext; decode parses the bytes, then maps them.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Element2
import app.mapper.Mapping
import app.settings.AppContext

class GroupMapper : Decoder<Element2>, Mapping.Converter<Element2, AppContext> {

    override fun map(obj: AppContext): Element2 {
        return Element2(
            title = obj.getName(),
            attributes = obj.getLabels().g(),
            children = obj.pages.map { map(it) }
        )
    }

    override fun decode(bytes: ByteArray): Element2 = map(AppContext.parser.d(bytes))
}

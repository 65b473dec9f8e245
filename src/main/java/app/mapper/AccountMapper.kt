/*
 * Builds a Tag2 from a Settings2 record; decode parses the bytes first, then reuses map.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Tag2
import app.mapper.Mapping
import app.settings.Settings2

class AccountMapper : Decoder<Tag2>, Mapping.Converter<Tag2, Settings2> {

    override fun map(obj: Settings2): Tag2 {
        return Tag2(
            name = obj.getName(),
            label = obj.getValue(),
            enabled = obj.enabled,
            attributes = obj.getLabels().g()
        )
    }

    override fun decode(bytes: ByteArray): Tag2 = map(Settings2.PARSER.d(bytes))
}

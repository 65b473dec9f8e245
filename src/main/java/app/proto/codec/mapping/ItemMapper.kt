/*
 * Copies the fields of a ConfigItem message into a Record, from raw bytes or a parsed message,
 * without calling any other converter.
 */
package app.proto.codec.mapping

import a.e.e.c_2
import app.codec.base.Decoder
import app.config.model.Record
import app.config.proto.ConfigItem
import app.model.converter.Converter

class ItemMapper : Decoder<Record>, Converter<Record, ConfigItem> {

    override fun decode(bs: ByteArray): Record {
        val proto = (ConfigItem.PARSER as c_2<*>).d(bs) as ConfigItem
        return convert(proto)
    }

    /**
     * Field names differ between the two sides: name becomes label, value becomes payload, hint
     * becomes examples and note becomes description.
     */
    override fun convert(item: ConfigItem): Record = Record(
        label = item.name,
        payload = item.value,
        kind = item.kind,
        examples = item.hint,
        description = item.note
    )
}

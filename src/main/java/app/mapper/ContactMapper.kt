/*
 * Builds a Token from a CacheEntry; decode parses the bytes, then reuses map.
 */
package app.mapper

import app.codec.base.Decoder
import app.model.Token
import app.mapper.Mapping
import app.settings.CacheEntry

class ContactMapper : Decoder<Token>, Mapping.Converter<Token, CacheEntry> {

    override fun decode(bytes: ByteArray): Token = map(CacheEntry.parser.d(bytes))

    override fun map(obj: CacheEntry): Token {
        return Token(
            code = obj.getKey(),
            label = obj.getType(),
            value = obj.getValue()
        )
    }
}

package app.mapper

import app.codec.base.Decoder
import app.model.converter.Converter
import app.model.Account2
import app.model.Library
import app.model.Measure
import app.model.Section
import app.settings.Endpoint
import app.settings.Filter
import app.settings.LibraryProto
import app.settings.ModuleSettings
import proto.parser.MessageParser

/**
 * Maps [ModuleSettings] wire-format messages into domain
 * [Account2] objects, injecting specialized [Converter] strategies
 * for endpoints, filters and libraries.
 */
class ProfileMapper(
    private val rowMapper: Converter<Measure, Endpoint>,
    private val detailMapper: Converter<Section, Filter>,
    private val summaryMapper: Converter<Library, LibraryProto>
) : Decoder<Account2>, Converter<Account2, ModuleSettings> {

    /** Deserializes a raw [ByteArray] into a [Account2] domain object. */
    override fun decode(bs: ByteArray): Account2 {
        val proto = (ModuleSettings.parser as MessageParser<*>).parse(bs) as ModuleSettings
        return convert(proto)
    }

    /** Converts a [ModuleSettings] proto into a [Account2] domain model;
     *  the filter and rule are only mapped when present. */
    override fun convert(settings: ModuleSettings) = Account2(
        name = settings.getPackageName(),
        label = settings.getModuleName(),
        enabled = settings.enabled,
        host = settings.getVersion(),
        path = settings.getDescription(),
        scheme = settings.getAuthor(),
        version = settings.getLicense(),
        options = settings.internalGetOptions().g(),
        items = settings.entries.map { rowMapper.convert(it) },
        state = if (settings.hasFilter()) detailMapper.convert(settings.getFilter()) else null,
        meta = if (settings.hasRule()) summaryMapper.convert(settings.getRule()) else null
    )
}

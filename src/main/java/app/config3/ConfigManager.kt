package app.config3

import app.store.query.RecordQueries
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter
import java.io.File

/**
 * The open session of one configuration: its records are owned by the name its configuration
 * record carries ([key]), and each part of the reader reaches them through one of the sections
 * below.
 *
 * @param interfaceName key of the configuration record; null or "" for the package's own.
 * @property source the queries on the configuration database.
 * @property file the package folder the database was opened from; null for a library.
 */
class ConfigManager(interfaceName: String?, @JvmField val source: RecordQueries, @JvmField val file: File?) {

    @JvmField
    val configName: String = interfaceName ?: ""

    /** Owner name of this configuration's records. */
    @JvmField
    val key: String = source.findByKey(configName).name

    @JvmField
    val nameHolder = NameHolder(source, configName)

    @JvmField
    val aliasesHolder = AliasesHolder(source, configName)

    /** Where libraries are looked up: the same database. */
    @JvmField
    val aliasesProvider = this

    @JvmField
    val interfaceHolder = QueryScope(source, key)

    @JvmField
    val rootHolder = QueryScope(source, key)

    @JvmField
    val groupHolder = QueryScope(source, key)

    @JvmField
    val profileHolder = QueryScope(source, key)

    @JvmField
    val parametersHolder = ParameterHolder(key, source)

    @JvmField
    val section = ConfigSectionL(source, key)

    @JvmField
    val processes = ProcessSection(source, key)

    @JvmField
    val flows = FlowSection(source, key)

    @JvmField
    val states = StateSection(source, key)

    @JvmField
    val layouts = LayoutSection(source, key)

    @JvmField
    val languages = ConfigSectionE(source, key)

    @JvmField
    val translations = ConfigSectionF(source, key)

    @JvmField
    val sequences = ConfigSection(source, key)

    /**
     * The parameter named [name], compared without case, or null when there is none.
     */
    fun getParameter(name: String): ConfigurationParameter? {
        for (parameter in parametersHolder.parameters) {
            val configured = ConfigurationParameter.Transformer.apply(parameter)
            if (configured.getParameter().equals(name, ignoreCase = true)) {
                return configured
            }
        }
        return null
    }
}

package app.config3

import com.google.common.collect.Lists
import app.codec.base.WrappedException
import app.config.DataSource
import app.config.DataStores
import app.config.FileHolder
import app.store.query.RecordQueries
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAlias
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationErrorBranch
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationFactories
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLibrary
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent
import java.io.File
import java.util.Locale

class ConfigurationReader {

    @JvmField
    var session: ConfigManager

    /** The same session, where its layouts are looked up: [ConfigManager.layouts]. */
    @JvmField
    val document: ConfigManager

    /** The same session, where its languages and translations are looked up. */
    @JvmField
    val sections: ConfigManager

    /** The same session, where its value sequences are looked up. */
    @JvmField
    val root: ConfigManager

    /** The lambdas of this configuration. */
    val repository: LambdaRepository
        get() = LambdaRepository(LambdaSection(session.source, session.key))

    constructor(queries: RecordQueries, interfaceName: String?) {
        this.session = ConfigManager(interfaceName, queries, null)
        this.document = session
        this.sections = session
        this.root = session
    }

    constructor(file: File) {
        val dataStores = DataStores(DataSource(), FileHolder(file))
        val database = dataStores.cacheBase
        try {
            database.config.refresh()
        } catch (ex: Exception) {
            throw WrappedException(ex)
        }

        val queries = RecordQueries(dataStores, null)
        this.session = ConfigManager("", queries, file)
        this.document = session
        this.sections = session
        this.root = session
    }

    fun getVariables(): Map<String, String> {
        val nameHolder = session.source.findByKey(session.configName)
        val record = nameHolder.options
        return record
    }

    fun getAliasMap(): Map<String, String> {
        var aliasMap = HashMap<String, String>()
        val aliases = session.aliasesHolder.getAliases()
        val configs = if (aliases != null) Lists.transform(aliases.aliases.primary, ConfigurationAlias.Transformer) else ArrayList<ConfigurationAlias>()
        for (aliasValue in configs) {
            val alias = aliasValue.alias
            aliasMap.put(alias.label, alias.weight.toString())
        }
        return aliasMap
    }

    fun getVisualComponents(rootElementName: String, activityName: String?, layoutName: String?, tag: String?): List<ConfigurationVisualComponent> {
        val userHolder = session.source.findUser(rootElementName, activityName, layoutName, tag)
        return if (userHolder != null)
            Lists.transform(userHolder.items, ConfigurationVisualComponent.Transformer)
        else
            ArrayList()
    }

    fun getErrorBranch(): ConfigurationErrorBranch? {
        val holder = session.nameHolder
        val record = holder.config.findByKey(holder.name)
        var branch = record.state
        return if (branch != null) ConfigurationErrorBranch.Transformer.apply(branch) else null
    }

    fun getInterface(interfaceName: String): ConfigurationInterface? {
        val interfaceHolder = session.interfaceHolder
        val interfaceRecord = interfaceHolder.queries.findLink(interfaceHolder.key, interfaceName)
        return if (interfaceRecord == null) null else ConfigurationInterface.Transformer.apply(interfaceRecord)
    }

    fun getLibrary(libraryName: String?): ConfigurationLibrary {
        val rootHolder = session.aliasesProvider
        rootHolder.source.findByKey(libraryName?.uppercase(Locale.getDefault()))
        val configuration = ConfigurationReader(rootHolder.source, libraryName)
        val library_object = ConfigurationLibrary(libraryName, configuration)

        return library_object
    }

    fun getName(): String {
        return session.source.findActive().name
    }

    fun getParameters(): List<ConfigurationParameter>? {
        val holder = session.parametersHolder
        return if (holder.parameters != null) Lists.transform(holder.parameters, ConfigurationParameter.Transformer) else null
    }

    fun getAliasNames(): Map<String, String> {
        var aliasNames = HashMap<String, String>()
        val aliasesHolder = session.aliasesHolder
        val activeHolder = aliasesHolder.getAliases()
        val configs = if (activeHolder != null) Lists.transform(activeHolder.aliases.secondary, ConfigurationAlias.Transformer) else ArrayList<ConfigurationAlias>()
        for (aliasValue in configs) {
            val alias = aliasValue.alias
            aliasNames.put(alias.label, alias.weight.toString())
        }
        return aliasNames
    }

    fun getResource(taskName: String): ConfigurationResource? {
        val resourceHolder = session.rootHolder
        val taskRecord = resourceHolder.queries.findTask(resourceHolder.key, taskName)
        return if (taskRecord == null) null else ConfigurationResource.Transformer.apply(taskRecord)
    }

    fun getTheme(statusName: String): ConfigurationTheme? {
        val groupHolder = session.groupHolder
        val statusRecord = groupHolder.queries.findStatus(groupHolder.key, statusName)
        return if (statusRecord == null) null else ConfigurationTheme.Transformer.apply(statusRecord)
    }

    fun getView(bookName: String): ConfigurationView? {
        val viewHolder = session.profileHolder
        val bookHolder = viewHolder.queries.findBook(viewHolder.key, bookName)
        return if (bookHolder == null) null else ConfigurationView.Transformer.apply(bookHolder)
    }

    fun getVisualComponentsIn(rootElementName: String, activityName: String?, layoutName: String?): List<ConfigurationVisualComponent?>? {
        val viewHolder = session.profileHolder
        val userHolder = viewHolder.queries.findUser(viewHolder.key, rootElementName, activityName, layoutName)
        return if (userHolder == null) null else Lists.transform(userHolder.items, ConfigurationVisualComponent.Transformer)
    }

    fun getParameter(parameterName: String): ConfigurationParameter? {
        return session.getParameter(parameterName)
    }

    companion object {
        init {
            // Components, map elements and process functions read through any reader are built
            // by their own factories.
            ConfigurationFactories.registerAll()
        }
    }
}

package app.store.query

import app.config.DataStores
import app.core.data.store.codec.parser.RecordParser.Companion.AREA
import app.core.data.store.codec.parser.RecordParser.Companion.NAME
import app.core.data.store.codec.parser.RecordParser.Companion.OWNER
import app.core.data.store.codec.parser.RecordParser.Companion.PARAM
import app.core.data.store.codec.parser.RecordParser.Companion.PREFIX
import app.core.data.store.codec.parser.RecordParser.Companion.VIEW
import app.model.Account2
import app.model.Address
import app.model.Catalog
import app.model.Catalog2
import app.model.Catalog3
import app.model.Credential
import app.model.Document
import app.model.Document2
import app.model.HeaderSet
import app.model.ItemGroup
import app.model.Segment
import app.model.Tag2
import app.model.Token

/**
 * The queries that the configuration reader runs on the records of one configuration database.
 * Every record but a configuration belongs to an owner: the name of its configuration (or of the
 * interface that holds it). A single lookup gives null when the database has no such record.
 *
 * @property database the fetchers of the database.
 * @param activeKey key of the configuration that is active; null for the package's own ("").
 */
class RecordQueries(val database: DataStores, private val activeKey: String?) {

    /**
     * The configuration record stored under [key]; "" is the package's own configuration.
     * @throws NoSuchElementException when the database has none.
     */
    fun findByKey(key: String?): Account2 {
        return database.account2Fetcher.fetch(mapOf(NAME to (key ?: "")))
            ?: throw NoSuchElementException("configuration " + key)
    }

    /** The configuration record that is active. */
    fun findActive(): Account2 = findByKey(activeKey ?: "")

    /** The view [name] of [owner]. */
    fun findBook(owner: String?, name: String?): Segment? =
        database.segmentFetcher.fetch(named(owner, name))

    /** The layout [name] of [owner]. */
    fun findLayout(owner: String?, name: String?): ItemGroup? =
        database.itemGroupFetcher.fetch(named(owner, name))

    /**
     * The visual components that [owner] places for [view] in [area] when that area's parameter
     * is [param] (null and "" alike).
     */
    fun findUser(owner: String?, view: String?, area: String?, param: String?): Document2? {
        val options = HashMap<String, String>()
        owner?.let { options[OWNER] = it }
        options[VIEW] = view ?: ""
        options[AREA] = area ?: ""
        options[PARAM] = param ?: ""
        return database.document2Fetcher.fetch(options)
    }

    /** The value sequence of [template] for variable [key] = [value]: stored like components. */
    fun findSequence(owner: String?, template: String?, key: String?, value: String?): Document2? =
        findUser(owner, template, key, value)

    /** The interface [name] of [owner]. */
    fun findLink(owner: String?, name: String?): Catalog2? =
        database.catalog2ListFetcher.fetchAll(listed(owner, name ?: "")).firstOrNull { it.title == name }

    /** The resource [name] of [owner]. */
    fun findTask(owner: String?, name: String?): Address? =
        database.addressFetcher.fetch(named(owner, name))

    /** Every resource of [owner]. */
    fun getResources(owner: String?): List<Address> =
        database.addressListFetcher.fetchAll(listed(owner, null))

    /** The theme [name] of [owner]. */
    fun findStatus(owner: String?, name: String?): Catalog? =
        database.catalogFetcher.fetch(named(owner, name))

    /** The process [name] of [owner]. */
    fun findProcess(owner: String?, name: String?): Document? =
        database.documentFetcher.fetch(named(owner, name))

    /** The flow [name] of [owner]: a process that another section names. */
    fun findFlow(owner: String?, name: String?): Document? = findProcess(owner, name)

    /** The state [name] of [owner]. */
    fun findState(owner: String?, name: String?): Catalog3? =
        database.catalog3Fetcher.fetch(named(owner, name))

    /** The language [code] of [owner]. */
    fun c(owner: String?, code: String?): Tag2? = database.tag2Fetcher.fetch(named(owner, code))

    /** Every language of [owner]. */
    fun d(owner: String?): List<Tag2> = database.tag2ListFetcher.fetchAll(listed(owner, null))

    /** The translations of [owner] into [language]. */
    fun p(owner: String?, language: String?): HeaderSet? =
        database.headerSetFetcher.fetch(named(owner, language))

    /** The lambda [name] of [owner]. */
    fun findNamedConfiguration(owner: String?, name: String?): Token? =
        database.tokenFetcher.fetch(named(owner, name))

    /** The lambdas of [owner] whose names begin with [prefix]. */
    fun findNamedConfigurations(owner: String?, prefix: String?): List<Token> =
        database.tokenListFetcher.fetchAll(listed(owner, prefix))

    /** The parameters of [owner]. */
    fun findParameters(owner: String?): List<Credential> =
        database.credentialListFetcher.fetchAll(listed(owner, null))

    private fun named(owner: String?, name: String?): Map<String, String> {
        val options = HashMap<String, String>()
        owner?.let { options[OWNER] = it }
        options[NAME] = name ?: ""
        return options
    }

    private fun listed(owner: String?, prefix: String?): Map<String, String> {
        val options = HashMap<String, String>()
        owner?.let { options[OWNER] = it }
        prefix?.let { options[PREFIX] = it }
        return options
    }
}

package app.config3

import com.google.common.collect.Lists
import app.model.Account2
import app.store.query.RecordQueries
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAliases
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout

/**
 * The configuration record [name] in [config].
 */
class NameHolder(@JvmField val config: RecordQueries, @JvmField val name: String)

/**
 * The aliases that configuration [key] declares.
 */
class AliasesHolder(@JvmField val queries: RecordQueries, @JvmField val key: String) {
    fun getAliases(): ConfigurationAliases? {
        val record: Account2 = queries.findByKey(key)
        return record.meta?.let { ConfigurationAliases.Transformer.apply(it) }
    }
}

/**
 * The records that [key] owns in [queries].
 */
class QueryScope(@JvmField val queries: RecordQueries, @JvmField val key: String)

/**
 * The layouts that [key] owns.
 */
class LayoutSection(@JvmField val queries: RecordQueries, @JvmField val key: String) {

    /** The layout [name] as a one-element list, or an empty list when there is none. */
    fun find(name: String?): List<ConfigurationLayout> {
        val layout = queries.findLayout(key, name) ?: return ArrayList()
        return Lists.transform(listOf(layout), ConfigurationLayout.Transformer)
    }

    fun findByName(name: String?): List<ConfigurationLayout> = find(name)
}

/**
 * The lambdas that [namespace] owns in [dao].
 */
class LambdaSection(@JvmField val dao: RecordQueries, @JvmField val namespace: String)

/**
 * Where a configuration keeps its lambdas.
 */
class LambdaRepository(@JvmField val section: LambdaSection)

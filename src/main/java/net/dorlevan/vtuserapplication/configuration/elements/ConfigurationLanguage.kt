/*
 * Wraps a Tag2 model as a configuration language, either through Transformer or through
 * buildDefaultLanguage.
 */
package net.dorlevan.vtuserapplication.configuration.elements

import com.google.common.base.Function
import app.model.Tag2
import app.store.DelegatedSettings

class ConfigurationLanguage internal constructor(@JvmField var model: Tag2) {

    companion object {
        @JvmField
        val Transformer: Function<Tag2, ConfigurationLanguage> =
            object : Function<Tag2, ConfigurationLanguage> {
                override fun apply(elem: Tag2): ConfigurationLanguage {
                    return ConfigurationLanguage(elem)
                }
            }

        @JvmStatic
        fun buildDefaultLanguage(): ConfigurationLanguage {
            val map: Map<String, String> = HashMap()
            // The DelegatedSettings builder only stages the values; its label, tag, token and
            // entries are copied into a new Tag2, giving blank strings, token true and no entries.
            val model = DelegatedSettings().apply {
                label = ""
                tag = ""
                token = true
                entries.putAll(map)
            }
            val config = Tag2(model.label, model.tag, model.token, model.entries)
            return ConfigurationLanguage(config)
        }
    }
}

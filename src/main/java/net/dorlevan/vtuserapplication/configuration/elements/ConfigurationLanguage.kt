package net.dorlevan.vtuserapplication.configuration.elements

import a.e.b.a.a_2
import app.model.Tag2
import app.store.DelegatedSettings

class ConfigurationLanguage internal constructor(@JvmField var model: Tag2) {

    companion object {
        @JvmField
        val Transformer: a_2<Tag2, ConfigurationLanguage> =
            object : a_2<Tag2, ConfigurationLanguage> {
                override fun apply(elem: Tag2): ConfigurationLanguage {
                    return ConfigurationLanguage(elem)
                }
            }

        @JvmStatic
        fun buildDefaultLanguage(): ConfigurationLanguage {
            val map: Map<String, String> = HashMap()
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

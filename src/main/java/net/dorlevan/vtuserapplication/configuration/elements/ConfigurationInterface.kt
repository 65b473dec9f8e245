package net.dorlevan.vtuserapplication.configuration.elements

import a.e.b.a.a_2
import a.e.b.b.k
import app.model.Catalog2

class ConfigurationInterface internal constructor(@JvmField var model: Catalog2) {

    val inputs: List<ConfigurationInterfaceRegisterBind>
        get() = k.c(
            model.leftItems,
            ConfigurationInterfaceRegisterBind.Transformer
        )

    companion object {

        @JvmField
        val Transformer: a_2<Catalog2, ConfigurationInterface> =
            object : a_2<Catalog2, ConfigurationInterface> {
                override fun apply(elem: Catalog2): ConfigurationInterface {
                    return ConfigurationInterface(elem)
                }
            }

        @JvmStatic
        fun buildInterface(url: String, extraInfo: String): ConfigurationInterface {
            val catalog =
                Catalog2("", url, extraInfo, null, ArrayList(), ArrayList(), ArrayList(), ArrayList())
            return ConfigurationInterface(catalog)
        }
    }
}

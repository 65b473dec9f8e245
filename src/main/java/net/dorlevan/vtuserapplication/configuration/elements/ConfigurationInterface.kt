/*
 * Wraps a Catalog2 model as a configuration interface and exposes its leftItems as register binds.
 * The Transformer lets Guava map catalogs to interfaces.
 */
package net.dorlevan.vtuserapplication.configuration.elements

import com.google.common.base.Function
import com.google.common.collect.Lists
import app.model.Catalog2

class ConfigurationInterface internal constructor(@JvmField var model: Catalog2) {

    /**
     * Lists.transform returns a lazy view, so each read of inputs reflects the current
     * model.leftItems and wraps each element again when it is accessed.
     */
    val inputs: List<ConfigurationInterfaceRegisterBind>
        get() = Lists.transform(
            model.leftItems,
            ConfigurationInterfaceRegisterBind.Transformer
        )

    companion object {

        @JvmField
        val Transformer: Function<Catalog2, ConfigurationInterface> =
            object : Function<Catalog2, ConfigurationInterface> {
                override fun apply(elem: Catalog2): ConfigurationInterface {
                    return ConfigurationInterface(elem)
                }
            }

        @JvmStatic
        fun buildInterface(url: String, extraInfo: String): ConfigurationInterface {
            // The catalog gets a blank first field, a null fourth argument and four fresh empty
            // lists.
            val catalog =
                Catalog2("", url, extraInfo, null, ArrayList(), ArrayList(), ArrayList(), ArrayList())
            return ConfigurationInterface(catalog)
        }
    }
}

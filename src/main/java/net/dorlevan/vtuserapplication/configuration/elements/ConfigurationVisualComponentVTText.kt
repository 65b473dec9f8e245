/*
 * Creates text components as leaf nodes tagged "VTTextComponent". Because the constructor is
 * private, instances come only from buildComponent, which copies the attributes, or from the
 * factory that register installs under "VTTEXTCOMPONENT".
 */
package net.dorlevan.vtuserapplication.configuration.elements

import app.model.Node

class ConfigurationVisualComponentVTText private constructor(model: Node) :
    ConfigurationVisualComponent(model) {

    companion object {
        @JvmStatic
        fun buildComponent(attributesMap: Map<String, String>): ConfigurationVisualComponentVTText {
            val attributes: MutableMap<String, String> = LinkedHashMap()
            val children = ArrayList<Node>()
            attributes.putAll(attributesMap)
            // The node has a null parent argument and an empty children list, so a text component
            // carries only its attributes.
            val componentNode = Node(null, "VTTextComponent", attributes, children)
            return ConfigurationVisualComponentVTText(componentNode)
        }

        @JvmStatic
        fun register() {
            ConfigurationVisualComponent.registerFactory(object : ConfigurationVisualComponent.ComponentFactory {
                override fun getKey(): String {
                    return "VTTEXTCOMPONENT"
                }

                // The factory wraps the node it receives as is, whatever its summary.
                override fun create(model: Node): ConfigurationVisualComponent {
                    return ConfigurationVisualComponentVTText(model)
                }
            })
        }
    }
}

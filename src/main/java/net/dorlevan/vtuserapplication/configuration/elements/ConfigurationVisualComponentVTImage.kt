/*
 * Creates image components, either from an attribute map through buildComponent or from a model
 * node through the factory installed by register. The factory key is the upper-case form of the
 * summary that buildComponent writes into the node.
 */
package net.dorlevan.vtuserapplication.configuration.elements

import app.model.Node

class ConfigurationVisualComponentVTImage(model: Node) :
    ConfigurationVisualComponent(model) {

    companion object {
        @JvmStatic
        fun buildComponent(attributesMap: Map<String, String>): ConfigurationVisualComponentVTImage {
            // Attributes are copied into a new LinkedHashMap so the node keeps the caller's order
            // and later changes to the caller's map do not reach it.
            val attributes: MutableMap<String, String> = LinkedHashMap()
            val children = ArrayList<Node>()
            attributes.putAll(attributesMap)
            // An image node has no parent argument and no children.
            val componentNode = Node(null, "VTImageComponent", attributes, children)
            return ConfigurationVisualComponentVTImage(componentNode)
        }

        @JvmStatic
        fun register() {
            ConfigurationVisualComponent.registerFactory(object : ConfigurationVisualComponent.ComponentFactory {
                override fun getKey(): String {
                    return "VTIMAGECOMPONENT"
                }

                override fun create(model: Node): ConfigurationVisualComponent {
                    return ConfigurationVisualComponentVTImage(model)
                }
            })
        }
    }
}

/*
 * Creates popup containers whose model node holds the model nodes of the given child components.
 * buildComponent assembles such a node from components and attributes, and register installs a
 * factory that wraps an existing node under the key "VTPOPUPCOMPONENT".
 */
package net.dorlevan.vtuserapplication.configuration.elements

import app.model.Node

class ConfigurationVisualComponentVTPopup(model: Node) :
    ConfigurationVisualComponentContainer(model) {

    companion object {
        @JvmStatic
        fun buildComponent(children: List<ConfigurationVisualComponent?>, attributesMap: Map<String, String>?):
                ConfigurationVisualComponentVTPopup {
            val attributes: MutableMap<String, String> = LinkedHashMap()
            val popupChildren = ArrayList<Node>()
            // Children keep their input order; a null child or a child whose component is null
            // throws NullPointerException.
            for (child in children) {
                popupChildren.add(child?.component!!)
            }
            // A null attributesMap throws NullPointerException here, after the child nodes have
            // been collected.
            attributes.putAll(attributesMap!!)
            // The attributes go into a LinkedHashMap, so their order matches the caller's map.
            val componentNode = Node(null, "VTPopupComponent", attributes, popupChildren)
            return ConfigurationVisualComponentVTPopup(componentNode)
        }

        @JvmStatic
        fun register() {
            ConfigurationVisualComponent.registerFactory(object : ConfigurationVisualComponent.ComponentFactory {
                override fun getKey(): String {
                    return "VTPOPUPCOMPONENT"
                }

                override fun create(model: Node): ConfigurationVisualComponent {
                    return ConfigurationVisualComponentVTPopup(model)
                }
            })
        }
    }
}

package app.cache

import app.ui.component.BaseComponent
import java.util.Hashtable

class ElementRegistry : ItemRegistry {

    var elements = Hashtable<String, BaseComponent>()

    override fun register(key: String, item: BaseComponent) {
        elements[key] = item
    }

    override fun unregister(key: String) {
        elements.remove(key)
    }

    override fun findItem(key: String): BaseComponent? {
        return elements[key]
    }

    fun findIdsByTag(tagName: String): ArrayList<String> {
        var elementsWithTag = ArrayList<String>()
        for (element in elements.values) {
            val elementTagName = element.label
            if (elementTagName != null && elementTagName != "") {
                val elementTagList = Regex("").split(elementTagName, 0)

                if (elementTagList.contains(tagName)) {
                    elementsWithTag.add(element.cacheId)
                }
            }
        }
        return elementsWithTag
    }

    companion object {

        var instance: ElementRegistry = ElementRegistry()

    }
}

package app.cache

import app.bridge4.ComponentRegistry
import app.ui.component.BaseComponent

class ElementFinder(val store: ComponentRegistry, val filter: ComponentHost.ElementFilter) {

    fun find(): BaseComponent? {
        val componentsCopy: ArrayList<BaseComponent> = ArrayList(this.store.components.values)
        val componentList = ArrayList<BaseComponent>()
        val it: Iterator<BaseComponent> = componentsCopy.iterator()
        while (it.hasNext()) {
            val component: BaseComponent = it.next()
            if ((component is ComponentHost) &&
                    (component as ComponentHost).matches(filter)) {
                componentList.add(component)
            }
        }
        return componentList.firstOrNull()
    }
}

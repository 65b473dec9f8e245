package net.dorlevan.vtuserapplication.configuration.elements

import app.maps.model.CollectionFilters
import a.e.b.a.a_2
import a.e.b.a.c_2
import a.e.b.b.d_2
import a.e.b.b.k
import java.util.Locale
import app.model.Node

class ConfigurationVisualComponentVTDataGridRow : ConfigurationVisualComponentContainer {
    @JvmField
    var cells: MutableList<ConfigurationVisualItemVTCell?>

    @JvmField
    var type: String? = null

    @JvmField
    var components: MutableList<ConfigurationVisualComponent>

    constructor(model: Node) : super(model) {
        val filteredChildren = CollectionFilters.filter(model.children, c_2 { item: Node ->
            item.summary.equals("VTDataGridRowCell", ignoreCase = true)
        })
        val cellCollection = d_2<Node, ConfigurationVisualItem.ComponentWrapper>(
            filteredChildren, a_2<Node, ConfigurationVisualItem.ComponentWrapper> { item ->
                ConfigurationVisualItem.ComponentWrapper(item, this)
            }
        )
        cells = ArrayList(k.c(ArrayList(cellCollection), ConfigurationVisualItemVTCell.Transformer))

        // Children that are not cells become the row's components
        val filteredCells = CollectionFilters.filter(model.children, c_2 { item: Node ->
            !item.summary.equals("VTDataGridRowCell", ignoreCase = true)
        })
        val nonCellChildren = ArrayList(filteredCells)
        components = k.c(ArrayList(nonCellChildren), ConfigurationVisualComponent.Transformer)
    }

    constructor(model: Node, components: MutableList<ConfigurationVisualComponent>) : super(model) {
        this.components = components
        this.cells = ArrayList()
    }

    override fun getComponentsList(): MutableList<ConfigurationVisualComponent> {
        return components
    }

    override fun getComponentsListSize(): Int {
        return components.size
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ConfigurationVisualComponentVTDataGridRow {
        return super.clone() as ConfigurationVisualComponentVTDataGridRow
    }

    fun getCell(index: Int): ConfigurationVisualItemVTCell? {
        return cells.get(index)
    }

    companion object {
        @JvmField
        val Transformer: a_2<Node?, ConfigurationVisualComponentVTDataGridRow> =
            object : a_2<Node?, ConfigurationVisualComponentVTDataGridRow> {
                override fun apply(elem: Node?): ConfigurationVisualComponentVTDataGridRow {
                    return ConfigurationVisualComponentVTDataGridRow(elem!!)
                }
            }

        @JvmStatic
        fun buildComponent(
            dataGridRowComponentChildren: MutableList<ConfigurationVisualComponent>,
            attributesMap: Map<String, String>
        ): ConfigurationVisualComponentVTDataGridRow {
            val attributes: MutableMap<String, String> = LinkedHashMap()
            val children = ArrayList<Node>()
            attributes.putAll(attributesMap)
            val componentNode = Node(
                null,
                "VTDataGridRowComponent",
                attributes,
                children
            )
            return ConfigurationVisualComponentVTDataGridRow(componentNode, dataGridRowComponentChildren)
        }

        @JvmStatic
        fun register() {
            ConfigurationVisualComponent.registerFactory(object : ConfigurationVisualComponent.ComponentFactory {
                override fun getKey(): String {
                    return "VTDataGridRowComponent".uppercase(Locale.getDefault())
                }

                override fun create(model: Node): ConfigurationVisualComponent {
                    return ConfigurationVisualComponentVTDataGridRow(model)
                }
            })
        }
    }
}

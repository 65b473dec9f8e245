/*
 * Models a data grid row whose model node's children split into cells and other components. The
 * node constructor sorts children by a case-insensitive match on summary, while the second
 * constructor takes ready-made components and no cells. register installs a factory so generic
 * creation by key produces this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements

import app.maps.model.CollectionFilters
import com.google.common.base.Function
import com.google.common.base.Predicate
import com.google.common.collect.Collections2
import com.google.common.collect.Lists
import java.util.Locale
import app.model.Node

class ConfigurationVisualComponentVTDataGridRow : ConfigurationVisualComponentContainer {
    /**
     * Filled only by the node constructor; the other constructor leaves it empty.
     */
    @JvmField
    var cells: MutableList<ConfigurationVisualItemVTCell?>

    @JvmField
    var type: String? = null

    @JvmField
    var components: MutableList<ConfigurationVisualComponent>

    constructor(model: Node) : super(model) {
        val filteredChildren = CollectionFilters.filter(model.children, Predicate { item: Node ->
            item.summary.equals("VTDataGridRowCell", ignoreCase = true)
        })
        // Each cell node is paired with this row before being turned into a cell, so the wrappers
        // are built while the row is still under construction.
        val cellCollection = Collections2.transform<Node, ConfigurationVisualItem.ComponentWrapper>(
            filteredChildren, Function<Node, ConfigurationVisualItem.ComponentWrapper> { item ->
                ConfigurationVisualItem.ComponentWrapper(item, this)
            }
        )
        // Copying into ArrayList forces the lazy Guava views to evaluate once, so cells is a
        // fixed, mutable list rather than a live transform.
        cells = ArrayList(Lists.transform(ArrayList(cellCollection), ConfigurationVisualItemVTCell.Transformer))

        // Children that are not cells become the row's components
        val filteredCells = CollectionFilters.filter(model.children, Predicate { item: Node ->
            !item.summary.equals("VTDataGridRowCell", ignoreCase = true)
        })
        val nonCellChildren = ArrayList(filteredCells)
        // Unlike cells, components stays a Lists.transform view, so Transformer runs again on each
        // element access.
        components = Lists.transform(ArrayList(nonCellChildren), ConfigurationVisualComponent.Transformer)
    }

    /**
     * Used by buildComponent; the supplied list becomes the components as is, without a copy.
     */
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

    /**
     * With an index outside cells this throws IndexOutOfBoundsException, which applies to any
     * index for rows built by the second constructor.
     */
    fun getCell(index: Int): ConfigurationVisualItemVTCell? {
        return cells.get(index)
    }

    companion object {
        @JvmField
        val Transformer: Function<Node?, ConfigurationVisualComponentVTDataGridRow> =
            object : Function<Node?, ConfigurationVisualComponentVTDataGridRow> {
                override fun apply(elem: Node?): ConfigurationVisualComponentVTDataGridRow {
                    // A null node throws NullPointerException here.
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
            // The node's children list stays empty; the given components live only in the row
            // object.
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
                    // Uppercasing uses the default locale.
                    return "VTDataGridRowComponent".uppercase(Locale.getDefault())
                }

                override fun create(model: Node): ConfigurationVisualComponent {
                    return ConfigurationVisualComponentVTDataGridRow(model)
                }
            })
        }
    }
}

package app.session3

import app.config3.ConfigurationReader
import app.core3.InterfaceView
import app.settings2.SettingsStore
import com.dorlevan.lambda.Context

class ContextSync(val configuration: ConfigurationReader) {

    fun applyContext(context: Context, component: InterfaceView) {
        for (modifiedRegister in context.modifiedRegisters) {
            SettingsStore.getInstance().setRegister(component, Integer.parseInt(modifiedRegister), context.registers[modifiedRegister]!!)
        }
        for (modifiedArray in context.modifiedArrays) {
            var rows = context.arrays[modifiedArray]
            var selectedRowIndices = context.selectedRowIndex

            var rowCount = rows!!.size
            var columnCount = 0
            for (row in rows) {
                columnCount = maxOf(row.size, columnCount)
            }

            SettingsStore.getInstance().initArray(component, Integer.parseInt(modifiedArray), columnCount)
            for (i in 0 until rowCount) {
                SettingsStore.getInstance().addRow(component, Integer.parseInt(modifiedArray))
            }


            val grid = SettingsStore.getInstance().findGrid(component, Integer.parseInt(modifiedArray))

            val selectedRowIndex = selectedRowIndices[grid.key.toString()]
            if (selectedRowIndices.isNotEmpty() && selectedRowIndices.containsKey(grid.key.toString())) {
                grid.setSelectedRow(selectedRowIndex!!)
            }

            for (rowIndex in rows.indices) {
                val row = rows[rowIndex]
                for (columnIndex in row.indices) {
                    val cell = row[columnIndex]
                    grid.setCellForColumn(rowIndex, columnIndex + 1, cell)
                }
            }

            SettingsStore.getInstance().saveGrid(component, grid)
        }
    }

    fun buildContext(container: InterfaceView?): Context {
        val data = Context.Builder()
        val registry = HashMap<String, String>()
        val arrays = HashMap<String, List<List<String>>>()
        val dimensions = HashMap<String, Int>()

        var registries = SettingsStore.getInstance().getRegisterIds(container)
        for (registry_num in registries) {
            val v = SettingsStore.getInstance().getRegister(container, registry_num)
            registry.put(registry_num.toString(), v)
        }
        data.registers(registry)

        var grids = SettingsStore.getInstance().context.dataRecorder.keys()

        // A container keeps its own arrays plus the global ones below 1000
        if(container != null) {
            val containerGrids = container.defaultListener.keys()
            for (grid in grids) {
                if (grid < 1000) {
                    containerGrids.add(grid)
                }
            }
            grids = containerGrids
        }


        for (grid in grids) {
            val gridObject = SettingsStore.getInstance().findGrid(container, grid)
            val rows = gridObject.toMatrix()
            val rowsStrings = ArrayList<List<String>>()
            for (row in rows) {
                rowsStrings.add(row.asList())
            }
            arrays.put(grid.toString(), rowsStrings)
            dimensions.put(grid.toString(), gridObject.selectedRow)
        }
        data.arrays(arrays)
        data.selectedRowIndex(dimensions)

        data.aliasNames = configuration.getAliasNames()
        data.aliasMap = configuration.getAliasMap()

        val secrets = HashMap<String, String>()
        for (parameter in configuration.getParameters()!!) {
            secrets.put(parameter.getParameter(), parameter.parameter.secret!!)
        }
        data.parameters = secrets

        return data.build()
    }

}

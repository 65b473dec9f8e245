package com.dorlevan.lambda

/**
 * The state a JS lambda works on: registers and arrays by id, the selected row of each array,
 * the ids the script changed, and the configuration's aliases and parameters. It crosses the
 * bridge as JSON in both directions.
 */
class Context(
    val registers: Map<String, String>,
    val arrays: Map<String, List<List<String>>>,
    val selectedRowIndex: Map<String, Int>,
    val modifiedRegisters: List<String>,
    val modifiedArrays: List<String>,
    val aliasNames: Map<String, String>,
    val aliasMap: Map<String, String>,
    val parameters: Map<String, String>,
) {

    class Builder {
        var registers: Map<String, String> = emptyMap()
        var arrays: Map<String, List<List<String>>> = emptyMap()
        var selectedRowIndex: Map<String, Int> = emptyMap()
        var modifiedRegisters: List<String> = emptyList()
        var modifiedArrays: List<String> = emptyList()
        var aliasNames: Map<String, String> = emptyMap()
        var aliasMap: Map<String, String> = emptyMap()
        var parameters: Map<String, String> = emptyMap()

        fun registers(registers: Map<String, String>) = apply { this.registers = registers }

        fun arrays(arrays: Map<String, List<List<String>>>) = apply { this.arrays = arrays }

        fun selectedRowIndex(selectedRowIndex: Map<String, Int>) = apply { this.selectedRowIndex = selectedRowIndex }

        fun build(): Context = Context(registers, arrays, selectedRowIndex, modifiedRegisters, modifiedArrays,
                aliasNames, aliasMap, parameters)
    }
}

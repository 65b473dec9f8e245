/*
 * Groups a call's name, queue flag, payload template and mode as immutable values.
 */
package app.model2

class CallSpec(
    val name: String,
    val allowQueue: Boolean,
    val payloadTemplate: String,
    val mode: String,
)

/*
 * Holds one account's settings as an immutable value: connection parts, string options and nested
 * model objects.
 */
package app.model

data class Account2(
    @JvmField val name: String,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean,
    @JvmField val host: String?,
    @JvmField val path: String?,
    @JvmField val scheme: String?,
    @JvmField val version: String?,
    @JvmField val options: Map<String, String>,
    @JvmField val items: List<Measure>,
    @JvmField val state: Section?,
    @JvmField val meta: Library?
)

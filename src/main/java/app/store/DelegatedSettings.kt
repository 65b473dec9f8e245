package app.store

/**
 * Mutable settings of a language built in code rather than read from the configuration: its
 * name ([label]), code ([tag]), whether it is enabled ([token]) and its attributes ([entries]).
 */
class DelegatedSettings {
    var label: String = ""
    var tag: String = ""
    var token: Boolean = false
    val entries: MutableMap<String, String> = HashMap()
}

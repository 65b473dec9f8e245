package app.model

data class Address(val scheme: String, val host: String?, val path: String?, val query: String?)

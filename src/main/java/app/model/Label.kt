package app.model

data class Label(val code: String?, val message: String?)

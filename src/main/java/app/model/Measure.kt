package app.model

data class Measure(val text: String, val size: Int)

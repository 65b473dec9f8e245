package app.config

/**
 * Spells one segment of a record name. Letters, digits and '-', '_', '.', '~' stay as they are;
 * every other byte of the segment's encoded form becomes the escape character and two upper-case
 * hex digits, so no segment can contain the separator.
 */
class HexDigits(private val config: ConfigSource) {

    val separator: Char
        get() = config.separator()

    fun encode(segment: String): String {
        val builder = StringBuilder()
        for (b in segment.toByteArray(config.charset())) {
            val c = (b.toInt() and 0xff).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c == '-' || c == '_' || c == '.' || c == '~') {
                builder.append(c)
            } else {
                builder.append(config.escape())
                builder.append(DIGITS[(b.toInt() shr 4) and 0xf])
                builder.append(DIGITS[b.toInt() and 0xf])
            }
        }
        return builder.toString()
    }

    companion object {
        private const val DIGITS = "0123456789ABCDEF"
    }
}

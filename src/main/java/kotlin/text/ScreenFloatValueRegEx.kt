package kotlin.text

class ScreenFloatValueRegEx {
    /**
     * Extends RuntimeException, not java.io.IOException, so handlers for that type won't catch it.
     */
    open class IOException : RuntimeException()
}

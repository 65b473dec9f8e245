package app.cache

/**
 * A component that an [ElementFinder] can pick out of the component registry.
 */
interface ComponentHost {

    /**
     * What an [ElementFinder] looks for.
     */
    interface ElementFilter

    /** Whether this component is what [filter] looks for. */
    fun matches(filter: ElementFilter): Boolean
}

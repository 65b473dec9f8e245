package app.mapper

/**
 * Namespace of the mapping contract that some mappers implement with [Converter.map].
 */
interface Mapping {

    /**
     * A [app.model.converter.Converter] whose implementations write [map]; [convert] hands on to
     * it, so these mappers can be nested inside the ones that take a plain Converter.
     */
    interface Converter<T, S> : app.model.converter.Converter<T, S> {
        fun map(obj: S): T

        override fun convert(value: S): T = map(value)
    }
}

package app.config

/**
 * Where the stores of a [DataStores] set belong.
 */
interface StoreScope

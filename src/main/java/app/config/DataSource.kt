package app.config

/**
 * The scope of stores read from one installed configuration package.
 */
class DataSource : StoreScope

/*
 * Marker interface with no methods; ClearcutLogger stores its StoreClient under this type.
 */
package app.logging;

public interface LogContext {
}

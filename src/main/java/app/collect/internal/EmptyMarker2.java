/*
 * An empty final class with no fields, methods or behavior of its own.
 */
package app.collect.internal;

public final class EmptyMarker2 {
}

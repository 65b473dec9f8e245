/*
 * A final class that declares no fields, constructors or methods.
 */
package app.collect.internal;

public final class EmptyHolder {
}

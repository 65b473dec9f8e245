/*
 * A single-method contract that maps one object to another value.
 */
package app.collect.internal;

public interface Converter {
    Object convert(Object instance);
}

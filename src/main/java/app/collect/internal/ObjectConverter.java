/*
 * Casts the input to GeneratedMessage and returns invokeMethod(4, null, null).
 */
package app.collect.internal;

public final class ObjectConverter implements Converter {
    @Override
    public final Object convert(Object instance) {
        return ((GeneratedMessage) instance).invokeMethod(4, null, null);
    }
}

package app.collect.internal;

import java.util.ServiceLoader;

/**
 * Finds an instance of a type among the services that the class path declares for it.
 */
public final class InstanceLoader {
    public static <T> T load(Class<T> type) {
        for (T instance : ServiceLoader.load(type, type.getClassLoader())) {
            return instance;
        }
        return null;
    }
}

/*
 * Holds a map from (object identity, number) keys to extensions and supplies a lazily created
 * process-wide default. getDefaultInstance uses double-checked locking on the volatile
 * defaultInstance field, trying in order a static method invoked by name through
 * ReflectiveFactory2, then InstanceLoader, then ReflectiveFactory2.loadDefault, and caches the
 * first non-null result. EMPTY is a separate instance backed by an immutable empty map.
 */
package app.collect.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A table of known extensions, keyed by containing object and field number.
 */
public class ExtensionRegistry {
    /**
     * A mutable HashMap from the no-argument constructor, or Collections.emptyMap, which rejects
     * puts, from the boolean constructor.
     */
    public final Map<ExtensionKey, GeneratedExtension<?, ?>> extensions;

    public static final ExtensionRegistry EMPTY;

    public static ExtensionRegistry getDefaultInstance() {
        // The volatile field is read once into a local, so the fast path takes no lock.
        ExtensionRegistry registry = defaultInstance;
        if (registry == null) {
            synchronized (ExtensionRegistry.class) {
                // Re-read under the lock, so only the first thread to get here builds the
                // registry.
                registry = defaultInstance;
                if (registry == null) {
                    // The reflective attempt is made only when ReflectiveFactory2.generatedClass
                    // is set; any exception from it falls through to the next source.
                    if (ReflectiveFactory2.generatedClass != null) {
                        try {
                            int seed = text.decode.Strings.StringDecoder.seedValue();
                            registry = ReflectiveFactory2.invokeStaticByName(text.decode.Strings.StringDecoder.decodeByKeys(27, 3,
                                    seed * 4 % seed == 0 ? ""
                                            : text.decode.Strings.StringDecoder.decodeShifted(7, "")));
                        } catch (Exception e) {
                            registry = null;
                        }
                    } else {
                        registry = null;
                    }
                    if (registry == null) {
                        registry = loadInstance();
                    }
                    if (registry == null) {
                        registry = ReflectiveFactory2.loadDefault();
                    }
                    // If all three sources return null, null is stored, and later calls repeat the
                    // whole lookup.
                    defaultInstance = registry;
                }
            }
        }
        return registry;
    }

    public static volatile ExtensionRegistry defaultInstance;

    public ExtensionRegistry() {
        this.extensions = new HashMap();
    }

    /**
     * The flag's value is ignored; only the choice of constructor matters.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensions = Collections.emptyMap();
    }

    public static ExtensionRegistry loadInstance() {
        return InstanceLoader.load(ExtensionRegistry.class);
    }

    public static ExtensionRegistry createRegistry() {
        return ReflectiveFactory2.loadDefault();
    }

    public static final class ExtensionKey {
        public final Object object;
        public final int number;

        public ExtensionKey(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            } else {
                ExtensionKey other = (ExtensionKey) obj;
                // Objects match by identity rather than equals, in line with the identityHashCode
                // used in hashCode.
                return this.object == other.object && this.number == other.number;
            }
        }

        @Override
        public final int hashCode() {
            // Example: identity hash 2 and number 5 give 2*65535 + 5 = 131075; large identity
            // hashes overflow int and wrap.
            return System.identityHashCode(this.object) * '\uffff' + this.number;
        }
    }

    static {
        try {
            int seed = text.decode.Strings.StringDecoder.seedValue();
            // Class.forName initializes the named class if it exists; a missing class is ignored
            // and EMPTY is still created.
            Class.forName(text.decode.Strings.StringDecoder.decodeByKeys(83, 5, seed * 5 % seed != 0 ? text.decode.Strings.StringDecoder.decodeSegment("", 10, 28) : ""));
        } catch (ClassNotFoundException e) {
        }

        EMPTY = new ExtensionRegistry(true);
    }
}

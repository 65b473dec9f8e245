/*
 * Defines generated classes from bytecode and ties one host class name to BridgeHost. Each class
 * is first offered to the parent loader through a ClassLoader method opened by reflection, which
 * takes a name, a byte array, an offset and a length. If that step throws, the class is defined in
 * this loader instead.
 */
package app.bridge.gen;

import common.text.Strings;

import java.lang.reflect.Method;

public class BridgeClassLoader extends ClassLoader {
    public static final String defineParamTypes = BridgeHost.class.getName();
    public static final Class<?>[] defineParamTypes2;

    public BridgeClassLoader(ClassLoader parent) {
        super(parent);
    }

    public Class<?> defineClassFromBytes(String name, byte[] e) {
        try {
            int key = Strings.Decoder.indexKey();
            String fallback = key * 2 % key != 0 ? Strings.Decoder.mixed(70, 63, "") : "";
            Method eMethod = ClassLoader.class.getDeclaredMethod(Strings.Decoder.fromIndex(3, fallback), defineParamTypes2);
            eMethod.setAccessible(true);
            // The range 0 to length covers the whole array, and on success the class belongs to
            // the parent loader, not to this one.
            Class<?> eClass = (Class<?>) eMethod.invoke(this.getParent(), name, e, 0, e.length);
            return eClass;
        } catch (Exception ex) {
            return this.defineClass(name, e, 0, e.length);
        }
    }

    @Override
    public synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A request for BridgeHost by name returns the class that this loader's own code uses, so
        // generated classes share it.
        if (name.equals(defineParamTypes)) {
            return BridgeHost.class;
        } else {
            Class<?> superClass = super.loadClass(name, resolve);
            return superClass;
        }
    }

    static {
        // This matches the argument list passed at invoke: a String, a byte array and two ints.
        defineParamTypes2 = new Class[]{String.class, byte[].class, Integer.TYPE, Integer.TYPE};
    }
}

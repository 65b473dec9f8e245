/*
 * Looks up an optional class once in the static initializer and leaves generatedClass null when it
 * is absent. loadDefault then calls a no-argument static method on that class, returning
 * ExtensionRegistry.EMPTY when the class is missing or the call throws anything.
 */
package app.collect.internal;

import java.lang.reflect.InvocationTargetException;

import lib.text.codec.StringDecoder;

/**
 * Loads the default extension registry through reflection when its class is present.
 */
public final class ReflectiveFactory2 {

  public static final Class<?> generatedClass;

  static {
    Class c = null;
    try {
      int n = StringDecoder.keyBase();
      c = Class.forName(StringDecoder.decodeShift(n * 4 % n == 0 ? ""
          : StringDecoder.decodeWithSeed(82, ""), 5));
    } catch (ClassNotFoundException e) {
      // the class is optional
    }
    generatedClass = c;
  }

  public static final ExtensionRegistry invokeStaticByName(String name)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // invoke(null) fits a static method; generatedClass must be non-null here, which loadDefault
    // checks before calling.
    return (ExtensionRegistry) generatedClass.getDeclaredMethod(name).invoke(null);
  }

  public static ExtensionRegistry loadDefault() {
    if (generatedClass != null) {
      try {
        int n = StringDecoder.keySeed();
        return invokeStaticByName(StringDecoder.decode(n * 5 % n == 0 ? ""
            : StringDecoder.decodeWithPair(40, 88, ""), 3));
      } catch (Exception e) {
        // fall back to the empty registry
      }
    }
    return ExtensionRegistry.EMPTY;
  }
}

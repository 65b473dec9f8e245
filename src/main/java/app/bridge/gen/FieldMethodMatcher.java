/*
 * Tests whether a reflected field and method belong together.
 */
package app.bridge.gen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface FieldMethodMatcher {
    boolean accepts(Field field, Method method);
}

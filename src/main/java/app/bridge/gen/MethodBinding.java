package app.bridge.gen;

import java.lang.reflect.Method;

/**
 * One value an emitted bridge sets: its type, and the field or the setter that takes it.
 */
public class MethodBinding {
    public final Class<?> valueType;
    public final String fieldName;
    public final Method setter;

    public MethodBinding(Class<?> valueType, String fieldName, Method setter) {
        this.valueType = valueType;
        this.fieldName = fieldName;
        this.setter = setter;
    }

    public boolean isField() {
        return setter == null;
    }
}

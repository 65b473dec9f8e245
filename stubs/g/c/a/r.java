// Adapter: obfuscated ASM name g.c.a.r = org.objectweb.asm.Type (artifact org.ow2.asm:asm),
// with only the members the app's bridge emitter calls, under their obfuscated names.
package g.c.a;

import org.objectweb.asm.Type;

import java.lang.reflect.Method;

public class r {
    public final Type type;

    public r(Type type) {
        this.type = type;
    }

    public static r h(Class<?> clazz) {
        return new r(Type.getType(clazz));
    }

    public static String f(Class<?> clazz) {
        return Type.getInternalName(clazz);
    }

    public static String g(Method method) {
        return Type.getMethodDescriptor(method);
    }

    public String e() {
        return type.getDescriptor();
    }
}

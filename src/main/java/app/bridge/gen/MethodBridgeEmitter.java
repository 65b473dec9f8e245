package app.bridge.gen;

import app.util.expr.ExpressionHelper;
import common.text.Strings;
import g.c.a.n;
import g.c.a.o;
import g.c.a.r;

import java.lang.reflect.Method;
import java.util.HashMap;

public class MethodBridgeEmitter {
    public static String bridgeInternalName;
    public Class<? extends Exception> fallbackException;
    public final BridgeClassLoader loader;
    public final MethodBinding[] bindings;
    public final String className;
    public final String targetName;
    public final String targetInternalName;
    public final String internalName;
    public final HashMap<Class<?>, Method> methodCache;

    public final void emitParameterLoad(o mv, MethodBinding binding) {
        mv.z(25, 1);
        mv.y(192, this.internalName);
        mv.z(25, 3);
        r paramType = r.h(binding.valueType);
        Class<?> paramClass = binding.valueType;
        String paramInternalName = r.f(paramClass);
        Method cachedMethod = this.methodCache.get(paramClass);
        if (cachedMethod != null) {
            mv.q(184, r.f(cachedMethod.getDeclaringClass()), cachedMethod.getName(), r.g(cachedMethod));
        } else {
            if (binding.valueType.isEnum()) {
                n enumLabel = new n();
                mv.i(198, enumLabel);
                mv.z(25, 3);
                int key1 = Strings.Decoder.tableKey();
                String owner = Strings.Decoder.fromTable(50, 2,
                        key1 * 4 % key1 == 0 ? ""
                        : Strings.Decoder.shifted("", 124));
                int key2 = Strings.Decoder.tableKey();
                String name = Strings.Decoder.fromTable(63, 3,
                        key2 * 2 % key2 != 0 ? Strings.Decoder.fromOffset("", 123)
                        : "");
                int key3 = Strings.Decoder.tableKey();
                mv.q(182, owner, name,
                        Strings.Decoder.fromTable(26, 5,
                        key3 * 4 % key3 != 0 ? Strings.Decoder.fromTable(126, 75, "") : ""));
                int key4 = Strings.Decoder.tableKey();
                int key5;
                mv.q(184, paramInternalName,
                        Strings.Decoder.fromTable(121, 5,
                        key4 * 5 % key4 != 0 ? Strings.Decoder.rotated(34, "") : ""),
                        new StringBuilder(Strings.Decoder.fromTable(39, 3,
                        (key5 = Strings.Decoder.tableKey()) * 3 % key5 == 0 ? ""
                        : Strings.Decoder.fromSpan("", 103, 31))).append(paramInternalName)
                        .append("").toString());
                mv.z(58, 3);
                mv.j(enumLabel);
                mv.c(3, 0, null, 0, null);
                mv.z(25, 1);
                mv.y(192, this.internalName);
                mv.z(25, 3);
                mv.y(192, paramInternalName);
            } else if (paramClass.equals(String.class)) {
                n stringLabel = new n();
                mv.i(198, stringLabel);
                mv.z(25, 3);
                int key1 = Strings.Decoder.tableKey();
                String owner = Strings.Decoder.fromTable(117, 4,
                        key1 * 5 % key1 != 0 ? Strings.Decoder.shifted("", 101) : "");
                int key2 = Strings.Decoder.tableKey();
                String name = Strings.Decoder.fromTable(102, 2,
                        key2 * 5 % key2 != 0 ? Strings.Decoder.rotated(102, "")
                        : "");
                int key3 = Strings.Decoder.tableKey();
                mv.q(182, owner, name,
                        Strings.Decoder.fromTable(65, 1,
                        key3 * 3 % key3 == 0 ? ""
                        : Strings.Decoder.mixed(6, 14, "")));
                mv.z(58, 3);
                mv.j(stringLabel);
                mv.c(3, 0, null, 0, null);
                mv.z(25, 1);
                mv.y(192, this.internalName);
                mv.z(25, 3);
                mv.y(192, paramInternalName);
            } else {
                mv.y(192, paramInternalName);
            }
        }

        if (binding.isField()) {
            mv.b(181, this.internalName, binding.fieldName, paramType.e());
        } else {
            String descriptor = r.g(binding.setter);
            mv.q(182, this.internalName, binding.setter.getName(), descriptor);
        }

        mv.e(177);
    }

    public final void emitThrowNew(o mv, Class<?> exceptionClass) {
        String exceptionInternalName = exceptionClass.getName().replace('.', '/');
        mv.y(187, exceptionInternalName);
        mv.e(89);
        int key1;
        StringBuilder builder = new StringBuilder(Strings.Decoder.fromIndex(3,
                (key1 = Strings.Decoder.indexKey()) * 5 % key1 == 0 ? ""
                : Strings.Decoder.mixed(8, 81, ""))).append(this.className);
        int key2 = Strings.Decoder.indexKey();
        mv.k(builder.append(Strings.Decoder.fromIndex(2,
                key2 * 2 % key2 != 0 ? Strings.Decoder.fromTable(81, 113, "") : "")).toString());
        mv.z(21, 2);
        int key3 = Strings.Decoder.indexKey();
        String owner1 = Strings.Decoder.fromIndex(3,
                key3 * 2 % key3 != 0 ? Strings.Decoder.shifted("", 5) : "");
        int key4 = Strings.Decoder.indexKey();
        String name1 = Strings.Decoder.fromIndex(2,
                key4 * 5 % key4 == 0 ? "" : Strings.Decoder.masked(73, 94, ""));
        int key5 = Strings.Decoder.indexKey();
        mv.q(184, owner1, name1,
                Strings.Decoder.fromIndex(5,
                key5 * 3 % key5 == 0 ? ""
                : Strings.Decoder.fromRange("", 41, 28)));
        int key6 = Strings.Decoder.indexKey();
        String owner2 = Strings.Decoder.fromIndex(3,
                key6 * 4 % key6 == 0 ? ""
                : Strings.Decoder.fromIndex(83, ""));
        int key7 = Strings.Decoder.indexKey();
        String name2 = Strings.Decoder.fromIndex(4,
                key7 * 5 % key7 != 0 ? Strings.Decoder.fromSpan("", 80, 39) : "");
        int key8 = Strings.Decoder.indexKey();
        mv.q(182, owner2, name2,
                Strings.Decoder.fromIndex(4,
                key8 * 3 % key8 == 0 ? ""
                : Strings.Decoder.mixed(51, 38, "")));
        int key9 = Strings.Decoder.indexKey();
        String constructorName = Strings.Decoder.fromIndex(2,
                key9 * 5 % key9 == 0 ? "" : Strings.Decoder.mixed(85, 88, ""));
        int key10 = Strings.Decoder.indexKey();
        mv.q(183, exceptionInternalName, constructorName,
                Strings.Decoder.fromIndex(4,
                key10 * 4 % key10 == 0 ? ""
                : Strings.Decoder.fromRange("", 114, 34)));
        mv.e(191);
    }

    public final void emitThrowNewWithArg(o mv, Class<?> realExceptionClass) {
        String exceptionInternalName = realExceptionClass.getName().replace('.', '/');
        mv.y(187, exceptionInternalName);
        mv.e(89);
        int key1;
        StringBuilder builder = new StringBuilder(Strings.Decoder.fromRange(
                (key1 = Strings.Decoder.rangeKey()) * 3 % key1 == 0 ? ""
                : Strings.Decoder.fromRange("", 97, 9), 4, 15)).append(this.className);
        int key2 = Strings.Decoder.rangeKey();
        mv.k(builder.append(Strings.Decoder.fromRange(key2 * 3 % key2 == 0 ? ""
                : Strings.Decoder.mixed(45, 89, ""), 3, 87)).toString());
        mv.z(25, 2);
        int key3 = Strings.Decoder.rangeKey();
        String owner = Strings.Decoder.fromRange(
                key3 * 2 % key3 == 0 ? "" : Strings.Decoder.mixed(39, 81, ""), 2, 60);
        int key4 = Strings.Decoder.rangeKey();
        String name = Strings.Decoder.fromRange(key4 * 4 % key4 == 0 ? ""
                : Strings.Decoder.fromIndex(10, ""), 3, 70);
        int key5 = Strings.Decoder.rangeKey();
        mv.q(182, owner, name,
                Strings.Decoder.fromRange(key5 * 3 % key5 == 0
                ? ""
                : Strings.Decoder.shuffled("", 43, 18), 3, 82));
        int key6 = Strings.Decoder.rangeKey();
        String constructorName = Strings.Decoder.fromRange(
                key6 * 4 % key6 != 0 ? Strings.Decoder.shifted("", 83) : "", 5, 54);
        int key7 = Strings.Decoder.rangeKey();
        mv.q(183, exceptionInternalName, constructorName,
                Strings.Decoder.fromRange(key7 * 4 % key7 == 0 ? ""
                : Strings.Decoder.shifted("", 85), 2, 58));
        mv.e(191);
    }

    public MethodBridgeEmitter(Class<?> eventClass, MethodBinding[] bindings, BridgeClassLoader loader) {
        this.fallbackException = NoSuchFieldException.class;
        this.methodCache = new HashMap<>();
        this.bindings = bindings;
        this.loader = loader;
        this.className = eventClass.getName();
        int key1 = Strings.Decoder.offsetKey();
        String name;
        if (this.className.startsWith(Strings.Decoder.fromOffset(
                key1 * 5 % key1 != 0 ? Strings.Decoder.fromIndex(31, "") : "", 3))) {
            int key2;
            StringBuilder builder = new StringBuilder(Strings.Decoder.fromOffset(
                    (key2 = Strings.Decoder.offsetKey()) * 3 % key2 != 0
                    ? Strings.Decoder.fromSpan("", 43, 14) : "", 5)).append(this.className);
            int key3 = Strings.Decoder.offsetKey();
            name = ExpressionHelper.appendDecoded(
                    key3 * 3 % key3 != 0 ? Strings.Decoder.fromIndex(79, "") : "", 5, builder);
        } else {
            int key2 = Strings.Decoder.offsetKey();
            name = this.className.concat(Strings.Decoder.fromOffset(key2 * 4 % key2 == 0 ? ""
                    : Strings.Decoder.fromSpan("", 77, 29), 2));
        }
        this.targetName = name;
        this.targetInternalName = this.targetName.replace('.', '/');
        this.internalName = this.className.replace('.', '/');
    }

    // Loads the int local and jumps to targetLabel when it differs from value.
    public final void emitIntEqualsJump(o mv, int localVarIndex, int value, n targetLabel) {
        mv.z(21, localVarIndex);
        if (value == 0) {
            mv.i(154, targetLabel);
        } else {
            if (value == 1) {
                mv.e(4);
            } else if (value == 2) {
                mv.e(5);
            } else if (value == 3) {
                mv.e(6);
            } else if (value == 4) {
                mv.e(7);
            } else if (value == 5) {
                mv.e(8);
            } else if (value >= 6) {
                mv.g(16, value);
            } else {
                int key;
                throw new RuntimeException(Strings.Decoder.fromSpan(
                        (key = Strings.Decoder.spanKey()) * 3 % key != 0
                        ? Strings.Decoder.masked(75, 4, "")
                        : "", 4, 62));
            }
            mv.i(160, targetLabel);
        }

    }

    static {
        bridgeInternalName = BridgeHost.class.getName().replace('.', '/');
    }
}

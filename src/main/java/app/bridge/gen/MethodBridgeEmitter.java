/*
 * Emits JVM bytecode through an ASM MethodVisitor for generated bridge methods. These methods
 * store a value into a field or setter of an event class, throw exceptions that name that class,
 * or branch on an int local. The constructor works out the event class's dotted and internal names
 * and a target name for the generated class, and the emit methods read these together with the
 * bindings. The emitted code expects a fixed set of locals: local 1 holds the target object, local
 * 2 an int or a reference used in exception messages, and local 3 the value to store.
 */
package app.bridge.gen;

import app.util.expr.ExpressionHelper;
import common.text.Strings;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;

import java.lang.reflect.Method;
import java.util.HashMap;

public class MethodBridgeEmitter {
    /**
     * The slash-separated internal name of BridgeHost, set once in the static initializer.
     */
    public static String bridgeInternalName;
    /**
     * Set to NoSuchFieldException by the constructor; it is public and not final, so callers can
     * replace it.
     */
    public Class<? extends Exception> fallbackException;
    public final BridgeClassLoader loader;
    public final MethodBinding[] bindings;
    public final String className;
    public final String targetName;
    public final String targetInternalName;
    /**
     * The slash form of className, used as the owner for casts, PUTFIELD and setter calls.
     */
    public final String internalName;
    /**
     * Maps a value type to a static method that emitParameterLoad calls in place of the enum,
     * String or cast paths. The method's descriptor is used unchanged, so it must accept the value
     * on the stack and return the stored type.
     */
    public final HashMap<Class<?>, Method> methodCache;

    /**
     * Emits a whole method body that stores local 3 into the binding's field or setter on the
     * object in local 1. The value goes through a cached static converter if there is one for
     * binding.valueType. Otherwise it goes through an enum or String conversion guarded by a null
     * check, or else through a plain CHECKCAST.
     */
    public final void emitParameterLoad(MethodVisitor mv, MethodBinding binding) {
        // ALOAD 1 and then CHECKCAST to the event class give the receiver; ALOAD 3 then pushes the
        // raw value.
        mv.visitVarInsn(25, 1);
        mv.visitTypeInsn(192, this.internalName);
        mv.visitVarInsn(25, 3);
        Type paramType = Type.getType(binding.valueType);
        Class<?> paramClass = binding.valueType;
        String paramInternalName = Type.getInternalName(paramClass);
        Method cachedMethod = this.methodCache.get(paramClass);
        if (cachedMethod != null) {
            // INVOKESTATIC calls the cached converter, and no cast follows, so its return type
            // must match the field or setter.
            mv.visitMethodInsn(184, Type.getInternalName(cachedMethod.getDeclaringClass()), cachedMethod.getName(), Type.getMethodDescriptor(cachedMethod), false);
        } else {
            if (binding.valueType.isEnum()) {
                Label enumLabel = new Label();
                // IFNULL skips the conversion, so a null value is stored as null instead of
                // reaching the conversion calls.
                mv.visitJumpInsn(198, enumLabel);
                mv.visitVarInsn(25, 3);
                int key1 = Strings.Decoder.tableKey();
                String owner = Strings.Decoder.fromTable(50, 2,
                        key1 * 4 % key1 == 0 ? ""
                        : Strings.Decoder.shifted("", 124));
                int key2 = Strings.Decoder.tableKey();
                String name = Strings.Decoder.fromTable(63, 3,
                        key2 * 2 % key2 != 0 ? Strings.Decoder.fromOffset("", 123)
                        : "");
                int key3 = Strings.Decoder.tableKey();
                // INVOKEVIRTUAL on the value, with an owner, name and descriptor that come from
                // the decoder.
                mv.visitMethodInsn(182, owner, name,
                        Strings.Decoder.fromTable(26, 5,
                        key3 * 4 % key3 != 0 ? Strings.Decoder.fromTable(126, 75, "") : ""), false);
                int key4 = Strings.Decoder.tableKey();
                int key5;
                // INVOKESTATIC on the enum type itself; its descriptor is a decoded prefix
                // followed by the enum's internal name.
                mv.visitMethodInsn(184, paramInternalName,
                        Strings.Decoder.fromTable(121, 5,
                        key4 * 5 % key4 != 0 ? Strings.Decoder.rotated(34, "") : ""),
                        new StringBuilder(Strings.Decoder.fromTable(39, 3,
                        (key5 = Strings.Decoder.tableKey()) * 3 % key5 == 0 ? ""
                        : Strings.Decoder.fromSpan("", 103, 31))).append(paramInternalName)
                        .append("").toString(), false);
                // ASTORE 3 replaces the raw value with the converted one, so both paths reach the
                // label with local 3 ready.
                mv.visitVarInsn(58, 3);
                mv.visitLabel(enumLabel);
                // An F_SAME frame states that the locals at the label match the previous frame.
                mv.visitFrame(3, 0, null, 0, null);
                // The receiver and the value are loaded again and cast. On the null path local 3
                // is still null, and CHECKCAST lets null through.
                mv.visitVarInsn(25, 1);
                mv.visitTypeInsn(192, this.internalName);
                mv.visitVarInsn(25, 3);
                mv.visitTypeInsn(192, paramInternalName);
            } else if (paramClass.equals(String.class)) {
                Label stringLabel = new Label();
                // This is the same null guard as the enum path: a null value skips the single
                // conversion call.
                mv.visitJumpInsn(198, stringLabel);
                mv.visitVarInsn(25, 3);
                int key1 = Strings.Decoder.tableKey();
                String owner = Strings.Decoder.fromTable(117, 4,
                        key1 * 5 % key1 != 0 ? Strings.Decoder.shifted("", 101) : "");
                int key2 = Strings.Decoder.tableKey();
                String name = Strings.Decoder.fromTable(102, 2,
                        key2 * 5 % key2 != 0 ? Strings.Decoder.rotated(102, "")
                        : "");
                int key3 = Strings.Decoder.tableKey();
                mv.visitMethodInsn(182, owner, name,
                        Strings.Decoder.fromTable(65, 1,
                        key3 * 3 % key3 == 0 ? ""
                        : Strings.Decoder.mixed(6, 14, "")), false);
                mv.visitVarInsn(58, 3);
                mv.visitLabel(stringLabel);
                mv.visitFrame(3, 0, null, 0, null);
                mv.visitVarInsn(25, 1);
                mv.visitTypeInsn(192, this.internalName);
                mv.visitVarInsn(25, 3);
                mv.visitTypeInsn(192, paramInternalName);
            } else {
                // Any other type is only cast, so a value of the wrong type fails with
                // ClassCastException when the bridge runs.
                mv.visitTypeInsn(192, paramInternalName);
            }
        }

        if (binding.isField()) {
            // PUTFIELD on the event class, using the binding's field name and the descriptor of
            // the value type.
            mv.visitFieldInsn(181, this.internalName, binding.fieldName, paramType.getDescriptor());
        } else {
            String descriptor = Type.getMethodDescriptor(binding.setter);
            // INVOKEVIRTUAL on the setter, using the descriptor that reflection gives for it.
            mv.visitMethodInsn(182, this.internalName, binding.setter.getName(), descriptor, false);
        }

        // RETURN with no value, because the generated method is void.
        mv.visitInsn(177);
    }

    /**
     * Emits code that builds and throws a new exceptionClass. Its message is decoded text placed
     * around className, combined with the int from local 2.
     */
    public final void emitThrowNew(MethodVisitor mv, Class<?> exceptionClass) {
        String exceptionInternalName = exceptionClass.getName().replace('.', '/');
        // NEW and then DUP leave two references: one for INVOKESPECIAL and one for ATHROW.
        mv.visitTypeInsn(187, exceptionInternalName);
        mv.visitInsn(89);
        int key1;
        StringBuilder builder = new StringBuilder(Strings.Decoder.fromIndex(3,
                (key1 = Strings.Decoder.indexKey()) * 5 % key1 == 0 ? ""
                : Strings.Decoder.mixed(8, 81, ""))).append(this.className);
        int key2 = Strings.Decoder.indexKey();
        mv.visitLdcInsn(builder.append(Strings.Decoder.fromIndex(2,
                key2 * 2 % key2 != 0 ? Strings.Decoder.fromTable(81, 113, "") : "")).toString());
        // ILOAD 2 pushes the int. A static call and then a virtual call follow, each with its
        // owner, name and descriptor taken from the decoder, before the constructor runs.
        mv.visitVarInsn(21, 2);
        int key3 = Strings.Decoder.indexKey();
        String owner1 = Strings.Decoder.fromIndex(3,
                key3 * 2 % key3 != 0 ? Strings.Decoder.shifted("", 5) : "");
        int key4 = Strings.Decoder.indexKey();
        String name1 = Strings.Decoder.fromIndex(2,
                key4 * 5 % key4 == 0 ? "" : Strings.Decoder.masked(73, 94, ""));
        int key5 = Strings.Decoder.indexKey();
        mv.visitMethodInsn(184, owner1, name1,
                Strings.Decoder.fromIndex(5,
                key5 * 3 % key5 == 0 ? ""
                : Strings.Decoder.fromRange("", 41, 28)), false);
        int key6 = Strings.Decoder.indexKey();
        String owner2 = Strings.Decoder.fromIndex(3,
                key6 * 4 % key6 == 0 ? ""
                : Strings.Decoder.fromIndex(83, ""));
        int key7 = Strings.Decoder.indexKey();
        String name2 = Strings.Decoder.fromIndex(4,
                key7 * 5 % key7 != 0 ? Strings.Decoder.fromSpan("", 80, 39) : "");
        int key8 = Strings.Decoder.indexKey();
        mv.visitMethodInsn(182, owner2, name2,
                Strings.Decoder.fromIndex(4,
                key8 * 3 % key8 == 0 ? ""
                : Strings.Decoder.mixed(51, 38, "")), false);
        int key9 = Strings.Decoder.indexKey();
        String constructorName = Strings.Decoder.fromIndex(2,
                key9 * 5 % key9 == 0 ? "" : Strings.Decoder.mixed(85, 88, ""));
        int key10 = Strings.Decoder.indexKey();
        // INVOKESPECIAL on the constructor, whose name and descriptor come from the decoder; it
        // consumes the duplicated reference and its arguments.
        mv.visitMethodInsn(183, exceptionInternalName, constructorName,
                Strings.Decoder.fromIndex(4,
                key10 * 4 % key10 == 0 ? ""
                : Strings.Decoder.fromRange("", 114, 34)), false);
        // ATHROW throws the reference that was kept under the DUP.
        mv.visitInsn(191);
    }

    /**
     * Works like emitThrowNew, but local 2 holds a reference that goes through one decoded virtual
     * call instead of the two calls used for the int.
     */
    public final void emitThrowNewWithArg(MethodVisitor mv, Class<?> realExceptionClass) {
        String exceptionInternalName = realExceptionClass.getName().replace('.', '/');
        mv.visitTypeInsn(187, exceptionInternalName);
        mv.visitInsn(89);
        int key1;
        StringBuilder builder = new StringBuilder(Strings.Decoder.fromRange(
                (key1 = Strings.Decoder.rangeKey()) * 3 % key1 == 0 ? ""
                : Strings.Decoder.fromRange("", 97, 9), 4, 15)).append(this.className);
        int key2 = Strings.Decoder.rangeKey();
        mv.visitLdcInsn(builder.append(Strings.Decoder.fromRange(key2 * 3 % key2 == 0 ? ""
                : Strings.Decoder.mixed(45, 89, ""), 3, 87)).toString());
        // ALOAD 2 rather than ILOAD, because this variant expects an object in local 2.
        mv.visitVarInsn(25, 2);
        int key3 = Strings.Decoder.rangeKey();
        String owner = Strings.Decoder.fromRange(
                key3 * 2 % key3 == 0 ? "" : Strings.Decoder.mixed(39, 81, ""), 2, 60);
        int key4 = Strings.Decoder.rangeKey();
        String name = Strings.Decoder.fromRange(key4 * 4 % key4 == 0 ? ""
                : Strings.Decoder.fromIndex(10, ""), 3, 70);
        int key5 = Strings.Decoder.rangeKey();
        mv.visitMethodInsn(182, owner, name,
                Strings.Decoder.fromRange(key5 * 3 % key5 == 0
                ? ""
                : Strings.Decoder.shuffled("", 43, 18), 3, 82), false);
        int key6 = Strings.Decoder.rangeKey();
        String constructorName = Strings.Decoder.fromRange(
                key6 * 4 % key6 != 0 ? Strings.Decoder.shifted("", 83) : "", 5, 54);
        int key7 = Strings.Decoder.rangeKey();
        mv.visitMethodInsn(183, exceptionInternalName, constructorName,
                Strings.Decoder.fromRange(key7 * 4 % key7 == 0 ? ""
                : Strings.Decoder.shifted("", 85), 2, 58), false);
        mv.visitInsn(191);
    }

    /**
     * Works out every name from eventClass. className is its binary name, internalName its slash
     * form, and targetName the name of the generated class, built from className plus decoded
     * text.
     */
    public MethodBridgeEmitter(Class<?> eventClass, MethodBinding[] bindings, BridgeClassLoader loader) {
        this.fallbackException = NoSuchFieldException.class;
        this.methodCache = new HashMap<>();
        this.bindings = bindings;
        this.loader = loader;
        this.className = eventClass.getName();
        int key1 = Strings.Decoder.offsetKey();
        String name;
        // When className starts with a decoded prefix, the name is built in a StringBuilder as
        // decoded text plus className and then finished by ExpressionHelper.appendDecoded. Any
        // other className simply gets a decoded suffix.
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
        // The slash form of targetName, which is the form ASM expects for internal names.
        this.targetInternalName = this.targetName.replace('.', '/');
        this.internalName = this.className.replace('.', '/');
    }

    // Loads the int local and jumps to targetLabel when it differs from value.
    public final void emitIntEqualsJump(MethodVisitor mv, int localVarIndex, int value, Label targetLabel) {
        mv.visitVarInsn(21, localVarIndex);
        // Zero needs no constant, because IFNE tests the loaded int against zero directly.
        if (value == 0) {
            mv.visitJumpInsn(154, targetLabel);
        } else {
            // Values 1 to 5 use ICONST_1 to ICONST_5 and larger values use BIPUSH, then IF_ICMPNE
            // compares the two ints. For example, value 3 emits ILOAD, ICONST_3 and IF_ICMPNE.
            if (value == 1) {
                mv.visitInsn(4);
            } else if (value == 2) {
                mv.visitInsn(5);
            } else if (value == 3) {
                mv.visitInsn(6);
            } else if (value == 4) {
                mv.visitInsn(7);
            } else if (value == 5) {
                mv.visitInsn(8);
            } else if (value >= 6) {
                mv.visitIntInsn(16, value);
            } else {
                // A negative value throws a RuntimeException with a decoded message, so no jump is
                // emitted.
                int key;
                throw new RuntimeException(Strings.Decoder.fromSpan(
                        (key = Strings.Decoder.spanKey()) * 3 % key != 0
                        ? Strings.Decoder.masked(75, 4, "")
                        : "", 4, 62));
            }
            mv.visitJumpInsn(160, targetLabel);
        }

    }

    static {
        // Computed once when the class is initialized, with dots replaced by slashes for ASM.
        bridgeInternalName = BridgeHost.class.getName().replace('.', '/');
    }
}

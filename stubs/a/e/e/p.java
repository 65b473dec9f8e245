/*
 * Adapter: a.e.e.p is protobuf's GeneratedMessageV3 (com.google.protobuf.GeneratedMessageV3), the base of the
 * app's generated records. b_4 = unknownFields, u() = internalGetFieldAccessorTable, y(...) = parseUnknownField,
 * v(n) = internalGetMapField. p.a_2 is GeneratedMessageV3.Builder (c = unknownFields, K() = onChanged,
 * J() = onBuilt, F() = internalGetFieldAccessorTable, A_2 = setField, M_2 = addRepeatedField,
 * N_2 = setUnknownFields, I_2 = mergeUnknownFields, G/H = internalGet(Mutable)MapField); p.e_2 is
 * GeneratedMessageV3.FieldAccessorTable. The records read the wire themselves through a.e.e.h (protobuf's
 * CodedInputStream); unknown fields are kept by protobuf's UnknownFieldSet (a.e.e.u0).
 */
package a.e.e;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class p extends a.e.e.a_2 {
    protected u0 b_4;

    protected p() {
        b_4 = u0.DEFAULT;
    }

    protected p(a_2 builder) {
        b_4 = builder.j();
    }

    protected abstract e_2 u();

    @Override
    public j.b_2 h() {
        return u().descriptor;
    }

    @Override
    public u0 j() {
        return b_4;
    }

    /**
     * Always keeps the field in unknownFields, whereas protobuf's parseUnknownField first skips
     * the field when the input is set to discard unknown fields.
     */
    protected boolean y(h input, u0.b_2 unknownFields, n extensionRegistry, int tag) throws IOException {
        return unknownFields.mergeFieldFrom(tag, input);
    }

    protected z v(int number) {
        throw new RuntimeException("No map fields found in " + getClass().getName());
    }

    /** protobuf's BuilderParent: told when a child builder changes. */
    public interface BuilderParent {
        void markDirty();
    }

    public abstract static class a_2 extends a.e.e.a_2.a_3 {
        private final BuilderParent parent;
        private boolean isClean;
        protected u0 c = u0.DEFAULT;

        protected a_2(BuilderParent parent) {
            this.parent = parent;
        }

        protected abstract e_2 F();

        @Override
        public j.b_2 h() {
            return F().descriptor;
        }

        @Override
        public final u0 j() {
            return c;
        }

        protected void J() {
            if (parent != null) {
                isClean = true;
            }
        }

        protected final void K() {
            if (isClean && parent != null) {
                parent.markDirty();
                isClean = false;
            }
        }

        public a_2 A_2(j.g_2 field, Object value) {
            F().b(field).b(this, value);
            return this;
        }

        public a_2 M_2(j.g_2 field, Object value) {
            F().b(field).e(this, value);
            return this;
        }

        public a_2 N_2(u0 unknownFields) {
            c = unknownFields;
            K();
            return this;
        }

        public a_2 I_2(u0 unknownFields) {
            if (u0.DEFAULT.equals(unknownFields)) {
                return this;
            }
            return N_2(u0.newBuilder(c).mergeFrom(unknownFields).d_5());
        }

        protected z G(int number) {
            throw new RuntimeException("No map fields found in " + getClass().getName());
        }

        protected z H(int number) {
            throw new RuntimeException("No map fields found in " + getClass().getName());
        }

        // The bridges protobuf's builder classes give between the forms of one method.
        @Override
        public b0.a_2 g(j.g_2 field, Object value) {
            return A_2(field, value);
        }

        @Override
        public b0.a_2 b(j.g_2 field, Object value) {
            return M_2(field, value);
        }

        @Override
        public b0.a_2 f0(u0 unknownFields) {
            return N_2(unknownFields);
        }

        @Override
        public a.e.e.a_2.a_3 x(u0 unknownFields) {
            return I_2(unknownFields);
        }

        @Override
        public b0.a_2 C(b0 other) {
            return u_2(other);
        }

        @Override
        public c0 d_5() {
            return d();
        }

        @Override
        public a.e.e.a_2.a_3 s_3() {
            return clone();
        }

        @Override
        public a.e.e.b_2.a_2 r(h input, n extensionRegistry) throws IOException {
            return (a.e.e.b_2.a_2) z(input, extensionRegistry);
        }

        @Override
        public a.e.e.a_2.a_3 t_3(h input, n extensionRegistry) throws IOException {
            return (a.e.e.a_2.a_3) z(input, extensionRegistry);
        }

        @Override
        public a_2 clone() {
            a_2 builder = (a_2) i().l();
            builder.C(f());
            return builder;
        }
    }

    /**
     * protobuf's FieldAccessorTable: the message descriptor and the camel-case field names; a(...) ties it to
     * the message and builder classes, b(field) gives the field's accessor, which calls the builder's
     * set/add/clear method of that name as protobuf's reflection does.
     */
    public static class e_2 {
        final j.b_2 descriptor;
        private final String[] camelCaseNames;
        private volatile a_2[] fields;

        public e_2(j.b_2 descriptor, String[] camelCaseNames) {
            this.descriptor = descriptor;
            this.camelCaseNames = camelCaseNames;
        }

        /**
         * messageClass goes unused, and each field gets the same set/add accessor, whereas
         * protobuf builds a typed accessor per field kind, with get, has and clear as well, plus
         * oneof accessors.
         */
        public e_2 a(Class<? extends p> messageClass, Class<? extends p.a_2> builderClass) {
            if (fields != null) {
                return this;
            }
            synchronized (this) {
                if (fields == null) {
                    List<j.g_2> descriptorFields = descriptor.p();
                    a_2[] accessors = new a_2[descriptorFields.size()];
                    for (int i = 0; i < accessors.length; i++) {
                        accessors[i] = new FieldAccessor(builderClass, camelCaseNames[i],
                                descriptorFields.get(i).real.isRepeated());
                    }
                    fields = accessors;
                }
            }
            return this;
        }

        /**
         * Checks only the containing type, so an extension field is not refused here, whereas
         * protobuf's getField refuses it with IllegalArgumentException.
         */
        public a_2 b(j.g_2 field) {
            if (field.real.getContainingType() != descriptor.real) {
                throw new IllegalArgumentException("FieldDescriptor does not match message type.");
            }
            return fields[field.real.getIndex()];
        }

        /** protobuf's FieldAccessor: b = set, e = addRepeated. */
        public interface a_2 {
            void b(p.a_2 builder, Object value);

            void e(p.a_2 builder, Object value);
        }

        /** protobuf's OneofAccessor; the records size arrays of it only. */
        public static final class c_2 {
        }

        private static final class FieldAccessor implements a_2 {
            private final Class<?> builderClass;
            private final String camelCaseName;
            private final boolean repeated;

            FieldAccessor(Class<?> builderClass, String camelCaseName, boolean repeated) {
                this.builderClass = builderClass;
                this.camelCaseName = camelCaseName;
                this.repeated = repeated;
            }

            @Override
            public void b(p.a_2 builder, Object value) {
                if (!repeated) {
                    invoke(builder, "set" + camelCaseName, value);
                    return;
                }
                invoke(builder, "clear" + camelCaseName);
                for (Object element : (List<?>) value) {
                    e(builder, element);
                }
            }

            @Override
            public void e(p.a_2 builder, Object value) {
                if (!repeated) {
                    throw new UnsupportedOperationException("addRepeatedField() called on a singular field.");
                }
                invoke(builder, "add" + camelCaseName, value);
            }

            private void invoke(Object target, String name, Object... args) {
                // Calls the first public method with that name and argument count and passes the
                // value unchanged, whereas protobuf looks methods up by exact parameter types and
                // converts enum and message values first.
                for (Method method : builderClass.getMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                        try {
                            method.invoke(target, args);
                            return;
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            // An Error thrown by the builder method ends up wrapped here, whereas
                            // protobuf rethrows it unwrapped.
                            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
                        }
                    }
                }
                // A missing method shows up only on the first set or add, whereas protobuf's table
                // fails when it is initialised.
                throw new RuntimeException("Generated message class \"" + builderClass.getName()
                        + "\" missing method \"" + name + "\".");
            }
        }
    }
}

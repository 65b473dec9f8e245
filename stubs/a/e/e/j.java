/*
 * Adapter: a.e.e.j is protobuf's Descriptors (com.google.protobuf.Descriptors), wrapping the real descriptors.
 * j.h = FileDescriptor (q(data, deps) = internalBuildGeneratedFileFrom, h() = getMessageTypes),
 * j.b_2 = Descriptor (q() = getNestedTypes, p() = getFields, r() = getOneofs), j.g_2 = FieldDescriptor.
 * Each real descriptor has one wrapper, so wrappers compare and hash as the real ones.
 */
package a.e.e;

import com.google.protobuf.Descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class j {
    private j() {
    }

    private static List<b_2> wrap(List<Descriptors.Descriptor> descriptors) {
        List<b_2> wrapped = new ArrayList<>(descriptors.size());
        for (Descriptors.Descriptor descriptor : descriptors) {
            wrapped.add(new b_2(descriptor));
        }
        return Collections.unmodifiableList(wrapped);
    }

    public static final class h {
        final Descriptors.FileDescriptor real;
        private final List<b_2> messageTypes;

        private h(Descriptors.FileDescriptor real) {
            this.real = real;
            this.messageTypes = wrap(real.getMessageTypes());
        }

        public static h q(String[] descriptorData, h[] dependencies) {
            Descriptors.FileDescriptor[] realDependencies = new Descriptors.FileDescriptor[dependencies.length];
            for (int i = 0; i < dependencies.length; i++) {
                realDependencies[i] = dependencies[i].real;
            }
            return new h(Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, realDependencies));
        }

        public List<b_2> h() {
            return messageTypes;
        }
    }

    public static final class b_2 {
        final Descriptors.Descriptor real;
        private final List<b_2> nestedTypes;
        private final List<g_2> fields;

        private b_2(Descriptors.Descriptor real) {
            this.real = real;
            this.nestedTypes = wrap(real.getNestedTypes());
            List<g_2> wrappedFields = new ArrayList<>();
            for (Descriptors.FieldDescriptor field : real.getFields()) {
                wrappedFields.add(new g_2(field));
            }
            this.fields = Collections.unmodifiableList(wrappedFields);
        }

        public List<b_2> q() {
            return nestedTypes;
        }

        public List<g_2> p() {
            return fields;
        }

        public List<Descriptors.OneofDescriptor> r() {
            return real.getOneofs();
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }

    public static final class g_2 {
        final Descriptors.FieldDescriptor real;

        private g_2(Descriptors.FieldDescriptor real) {
            this.real = real;
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}

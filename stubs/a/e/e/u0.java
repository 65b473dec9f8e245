/*
 * Adapter: a.e.e.u0 is protobuf's UnknownFieldSet (com.google.protobuf.UnknownFieldSet), wrapping the real one;
 * e() = newBuilder. u0.b_2 is UnknownFieldSet.Builder: d_5() = build.
 */
package a.e.e;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class u0 {
    static final u0 DEFAULT = new u0(UnknownFieldSet.getDefaultInstance());

    final UnknownFieldSet fields;

    u0(UnknownFieldSet fields) {
        this.fields = fields;
    }

    public static b_2 e() {
        return new b_2(UnknownFieldSet.newBuilder());
    }

    static b_2 newBuilder(u0 copyFrom) {
        return new b_2(UnknownFieldSet.newBuilder(copyFrom.fields));
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof u0 && fields.equals(((u0) other).fields));
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static final class b_2 {
        private final UnknownFieldSet.Builder builder;

        b_2(UnknownFieldSet.Builder builder) {
            this.builder = builder;
        }

        public u0 d_5() {
            return new u0(builder.build());
        }

        b_2 mergeFrom(u0 other) {
            builder.mergeFrom(other.fields);
            return this;
        }

        boolean mergeFieldFrom(int tag, h input) throws IOException {
            return builder.mergeFieldFrom(tag, input.in);
        }
    }
}

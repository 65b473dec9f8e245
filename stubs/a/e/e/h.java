/*
 * Adapter: a.e.e.h is protobuf's CodedInputStream (com.google.protobuf.CodedInputStream); every read hands on
 * to the real one. l() = readTag, k() = readStringRequireUtf8, e() = readBool, readFloat() = readFloat,
 * j() = readInt32, h(parser, registry) = readMessage;
 * h.b_2 is the decoder that the records are parsed from.
 */
package a.e.e;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public abstract class h {
    /** protobuf's default nesting limit for readMessage. */
    private static final int RECURSION_LIMIT = 100;

    final CodedInputStream in;
    private int recursionDepth;

    h(CodedInputStream in) {
        this.in = in;
    }

    public int l() throws IOException {
        return in.readTag();
    }

    public String k() throws IOException {
        return in.readStringRequireUtf8();
    }

    public boolean e() throws IOException {
        return in.readBool();
    }

    public int j() throws IOException {
        return in.readInt32();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public <T> T h(j0<T> parser, n extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new s("Protocol message had too many levels of nesting.  May be malicious.  "
                    + "Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
        }
        int oldLimit = in.pushLimit(length);
        ++recursionDepth;
        T result = parser.a(this, extensionRegistry);
        in.checkLastTagWas(0);
        --recursionDepth;
        in.popLimit(oldLimit);
        return result;
    }

    public static final class b_2 extends h {
        b_2(CodedInputStream in) {
            super(in);
        }
    }
}

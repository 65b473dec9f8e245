/*
 * Adapter: a.e.e.s is protobuf's InvalidProtocolBufferException (subclass of the real one).
 * a = the unfinished message, g() = unwrapIOException.
 */
package a.e.e;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class s extends InvalidProtocolBufferException {
    private static final long serialVersionUID = 1L;

    public c0 a;

    public s(String description) {
        super(description);
    }

    public s(IOException e) {
        super(e);
    }

    public IOException g() {
        return unwrapIOException();
    }
}

/*
 * Adapter: a.e.e.c_2 is protobuf's AbstractParser (com.google.protobuf.AbstractParser). A record's parser
 * gives a(input, registry); d(data) reads a whole byte array through protobuf's CodedInputStream and checks
 * the end of input and that the message is initialised, as AbstractParser.parseFrom(byte[]) does.
 */
package a.e.e;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class c_2<T> implements j0<T> {

    @Override
    public T d(byte[] data) throws s {
        h.b_2 input = new h.b_2(CodedInputStream.newInstance(data));
        T message = a(input, n.EMPTY);
        try {
            input.in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            s wrapped = new s(e);
            wrapped.a = (c0) message;
            throw wrapped;
        }
        if (message instanceof c0 && !((c0) message).isInitialized()) {
            s uninitialized = new s(a_2.a_3.y(null).getMessage());
            uninitialized.a = (c0) message;
            throw uninitialized;
        }
        return message;
    }
}

/*
 * Adapter: a.e.e.b0 is protobuf's Message (com.google.protobuf.Message): l() = newBuilderForType, a() = toBuilder.
 * b0.a_2 is Message.Builder: d() = build, f() = buildPartial, g(...) = setField, b(...) = addRepeatedField,
 * f0(...) = setUnknownFields, C(...) = mergeFrom(Message).
 */
package a.e.e;

public interface b0 extends c0, e0 {
    a_2 l();

    a_2 a();

    interface a_2 extends c0.a_2, e0 {
        b0 d();

        b0 f();

        a_2 g(j.g_2 field, Object value);

        a_2 b(j.g_2 field, Object value);

        a_2 f0(u0 unknownFields);

        a_2 C(b0 other);
    }
}

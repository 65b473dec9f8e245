/*
 * Adapter: a.e.e.y0 is protobuf's WireFormat (com.google.protobuf.WireFormat); y0.b_2 is WireFormat.FieldType,
 * of which the records name only l = STRING.
 */
package a.e.e;

import com.google.protobuf.WireFormat;

public final class y0 {
    private y0() {
    }

    public static final class b_2 {
        public static final b_2 l = new b_2(WireFormat.FieldType.STRING);

        final WireFormat.FieldType type;

        private b_2(WireFormat.FieldType type) {
            this.type = type;
        }
    }
}

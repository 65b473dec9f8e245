/*
 * Builds an Event bundle with one purchase event and one user property, and writes an EventBatch
 * holding it into a byte array sized to its encoding. The bytes are read back into a new batch
 * with mergeFrom, and the app id, timestamp, typed parameters and property fields are compared.
 * The second test checks ProtoCodec.setOrAddField: setting an existing name updates the parameter
 * in the same array, and a new name appends an entry.
 */
package app.measurement.internal;

import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.Event;
import app.collect.internal.EventBatch;
import app.collect.internal.EventMessage;
import app.collect.internal.EventProperty;
import app.collect.internal.ScalarFieldsMessage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class UploadBatchTest {

    private static Event bundle() {
        EventMessage event = new EventMessage();
        event.name = "purchase";
        event.timestamp = 1700000000000L;
        // Starting from an empty array, "value" is added as a double and then "currency" as a
        // string.
        event.properties = ProtoCodec.setOrAddField(new EventProperty[0], "value", 12.5d);
        event.properties = ProtoCodec.setOrAddField(event.properties, "currency", "EUR");
        ScalarFieldsMessage property = new ScalarFieldsMessage();
        // The property's id is one millisecond after the event's timestamp, so the two longs can
        // be told apart after the round trip.
        property.id = 1700000000001L;
        property.name = "plan";
        property.description = "gold";
        Event bundle = new Event();
        bundle.protocolVersion = 1;
        bundle.appId = "net.dorlevan.smart";
        bundle.events = new EventMessage[] {event};
        bundle.userProperties = new ScalarFieldsMessage[] {property};
        return bundle;
    }

    private static byte[] write(EventBatch batch) throws Exception {
        // updateCachedSize returns the encoded size of the whole batch, so the buffer is exactly
        // as long as the message.
        byte[] bytes = new byte[batch.updateCachedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes, bytes.length);
        batch.writeTo(output);
        // Throws if any bytes of the buffer are left unwritten, which checks that writeTo filled
        // exactly the computed size.
        output.checkNoSpaceLeft();
        return bytes;
    }

    @Test
    public void aBatchOfAnAppsBundleIsReadBackWithItsEventAndUserProperty() throws Exception {
        EventBatch batch = new EventBatch();
        batch.events = new Event[] {bundle()};
        byte[] bytes = write(batch);

        EventBatch read = new EventBatch();
        // The read starts from an empty batch, so every field checked below comes from the bytes.
        read.mergeFrom(CodedInputStream.newInstance(bytes, bytes.length));

        Event bundle = read.events[0];
        assertEquals("net.dorlevan.smart", bundle.appId);
        // The field is a boxed Long, so it is compared with a Long and not a primitive.
        assertEquals(Long.valueOf(1700000000000L), bundle.events[0].timestamp);
        // getFieldValue gives back the value in the slot it was stored in, here the double 12.5.
        assertEquals(12.5d, ProtoCodec.getFieldValue(bundle.events[0], "value"));
        assertEquals("EUR", ProtoCodec.getFieldValue(bundle.events[0], "currency"));
        assertEquals("gold", bundle.userProperties[0].description);
        assertEquals(Long.valueOf(1700000000001L), bundle.userProperties[0].id);
    }

    @Test
    public void aParameterIsReplacedInPlaceOrAppended() {
        EventProperty[] params = ProtoCodec.setOrAddField(new EventProperty[0], "count", 1L);
        // "count" already exists, so the same array comes back with the entry's value changed from
        // 1L to "many".
        EventProperty[] same = ProtoCodec.setOrAddField(params, "count", "many");
        EventMessage event = new EventMessage();
        event.properties = ProtoCodec.setOrAddField(same, "rate", 0.5d);

        assertSame(params, same);
        assertEquals(2, event.properties.length);
        // Setting the string clears the earlier long, so "count" holds only "many".
        assertNull(event.properties[0].intValue);
        assertEquals("many", ProtoCodec.getFieldValue(event, "count"));
        // A name that is not among the properties gives null.
        assertNull(ProtoCodec.findField(event, "missing"));
    }
}

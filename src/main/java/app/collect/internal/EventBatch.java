/*
 * Holds a list of Event messages and converts it to and from protobuf wire form. mergeFrom appends
 * each field-1 entry it reads from the stream. writeTo and computeSerializedSize walk the same
 * array in the same order, so the computed size matches the bytes written. Fields it does not
 * recognise go to the base class in both directions.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** What one upload sends: the bundles of one or more apps. */
public final class EventBatch extends ExtendableMessage<EventBatch> {
    /**
     * Starts empty, not null, and parsing only grows it; null slots set by callers are skipped on
     * output.
     */
    public Event[] events = new Event[0];

    public EventBatch() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); each entry
                // is added at the end, which keeps wire order.
                case 10:
                    Event item1 = new Event();
                    input.readMessage(item1);
                    events = Arrays.copyOf(events, events.length + 1);
                    events[events.length - 1] = item1;
                    break;
                default:
                    if (!super.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (events != null) {
            for (Event item : events) {
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (events != null) {
            for (Event item : events) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(1, item);
                }
            }
        }
        return size;
    }
}

/*
 * Represents one audience: an optional int32 id under tag 8 and two repeated nested filter lists,
 * event filters under tag 18 and property filters under tag 26. Entries of each list are appended
 * in arrival order. Entries interleaved on the wire still land in their own arrays, and writeTo
 * re-emits them grouped by field number, id first. computeSerializedSize mirrors writeTo field by
 * field, skipping null elements too.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** An audience of the remote configuration with its event and property filters. */
public final class ConfigRule extends ExtendableMessage<ConfigRule> {
    /**
     * Null means the id was never read or set, so it is left out of the output; a stored 0 is
     * still written.
     */
    public Integer id = null;
    public EventFilter[] eventFilters = new EventFilter[0];
    public PropertyFilter[] propertyFilters = new PropertyFilter[0];

    public ConfigRule() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Example: wire order event filter, property filter, event filter gives eventFilters
            // length 2 and propertyFilters length 1, written back as event, event, property.
            int wireTag = input.readTag();
            switch (wireTag) {
                case 0:
                    return this;
                case 8:
                    id = input.readInt32();
                    break;
                case 18:
                    EventFilter item2 = new EventFilter();
                    input.readMessage(item2);
                    // Copying into an array one longer appends the new filter while keeping those
                    // read before it.
                    eventFilters = Arrays.copyOf(eventFilters, eventFilters.length + 1);
                    eventFilters[eventFilters.length - 1] = item2;
                    break;
                case 26:
                    PropertyFilter item3 = new PropertyFilter();
                    input.readMessage(item3);
                    propertyFilters = Arrays.copyOf(propertyFilters, propertyFilters.length + 1);
                    propertyFilters[propertyFilters.length - 1] = item3;
                    break;
                default:
                    // An unknown tag goes to the base class; a false answer ends parsing with the
                    // fields read so far.
                    if (!super.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (id != null) {
            output.writeInt32(1, id);
        }
        // Null arrays and null elements are skipped here and in computeSerializedSize alike, so
        // the two stay equal.
        if (eventFilters != null) {
            for (EventFilter item : eventFilters) {
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (propertyFilters != null) {
            for (PropertyFilter item : propertyFilters) {
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // Starting from the base class's share matches the super.writeTo call that ends writeTo.
        int size = super.computeSerializedSize();
        if (id != null) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if (eventFilters != null) {
            for (EventFilter item : eventFilters) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(2, item);
                }
            }
        }
        if (propertyFilters != null) {
            for (PropertyFilter item : propertyFilters) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(3, item);
                }
            }
        }
        return size;
    }
}

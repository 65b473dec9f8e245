/*
 * Holds two optional int64 values and three repeated nested messages: settings (ConfigProperty),
 * event settings (ConfigEntry) and audiences (ConfigRule), each under its own length-delimited
 * tag. mergeFrom has readMessage fill a fresh instance for each nested entry and appends it to its
 * array in wire order. writeTo and computeSerializedSize walk the same fields in the same order,
 * skipping null scalars, null arrays and null elements, so the computed size matches the bytes
 * written.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** The remote configuration of an app: version, settings, event settings and audiences. */
public final class ConfigResult extends ExtendableMessage<ConfigResult> {
    public Long timestamp = null;
    public Long version = null;
    /**
     * Arrays start empty rather than null so mergeFrom can grow them with Arrays.copyOf without a
     * null check; the writers still skip a null array.
     */
    public ConfigProperty[] properties = new ConfigProperty[0];
    public ConfigEntry[] entries = new ConfigEntry[0];
    public ConfigRule[] rules = new ConfigRule[0];

    public ConfigResult() {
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
                // Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3 to 5,
                // length-delimited.
                case 8:
                    timestamp = input.readInt64();
                    break;
                case 16:
                    version = input.readInt64();
                    break;
                case 26:
                    ConfigProperty item3 = new ConfigProperty();
                    input.readMessage(item3);
                    // Each element grows the array by one and keeps wire order: after three
                    // field-3 entries, properties has length 3 with the first one read at index 0.
                    properties = Arrays.copyOf(properties, properties.length + 1);
                    properties[properties.length - 1] = item3;
                    break;
                case 34:
                    ConfigEntry item4 = new ConfigEntry();
                    input.readMessage(item4);
                    entries = Arrays.copyOf(entries, entries.length + 1);
                    entries[entries.length - 1] = item4;
                    break;
                case 42:
                    ConfigRule item5 = new ConfigRule();
                    input.readMessage(item5);
                    rules = Arrays.copyOf(rules, rules.length + 1);
                    rules[rules.length - 1] = item5;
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
        if (timestamp != null) {
            output.writeInt64(1, timestamp);
        }
        if (version != null) {
            output.writeInt64(2, version);
        }
        // Null elements are skipped, so {a, null, b} writes two field-3 messages, each with its
        // own length prefix.
        if (properties != null) {
            for (ConfigProperty item : properties) {
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        if (entries != null) {
            for (ConfigEntry item : entries) {
                if (item != null) {
                    output.writeMessage(4, item);
                }
            }
        }
        if (rules != null) {
            for (ConfigRule item : rules) {
                if (item != null) {
                    output.writeMessage(5, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // The base class's share comes first; every branch below mirrors a writeTo branch with the
        // same field number.
        int size = super.computeSerializedSize();
        if (timestamp != null) {
            size += CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (version != null) {
            size += CodedOutputStream.computeInt64Size(2, version);
        }
        if (properties != null) {
            for (ConfigProperty item : properties) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(3, item);
                }
            }
        }
        if (entries != null) {
            for (ConfigEntry item : entries) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(4, item);
                }
            }
        }
        if (rules != null) {
            for (ConfigRule item : rules) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(5, item);
                }
            }
        }
        return size;
    }
}

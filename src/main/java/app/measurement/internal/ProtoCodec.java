/*
 * Turns measurement data into bytes and back, and renders it as indented debug text. serialize
 * writes an EventBatch into an exactly sized array through CodedOutputStream, gzip and gunzip wrap
 * the JDK GZIP streams, and unmarshal rebuilds a Parcelable from Parcel bytes. The set, find and
 * bit helpers edit typed property slots, look up properties by name and pack a BitSet into 64-bit
 * words. For text, toDebugString walks a batch, and formatBatch and formatEvent walk filter
 * definitions through appendEntry and appendFilterClause. All of these build lines through
 * appendField and indent, and they read shared flags, clock and context through the app object.
 */
package app.measurement.internal;

import app.collect.internal.CodedOutputStream;
import app.collect.internal.Event;
import app.collect.internal.EventBatch;
import app.collect.internal.EventFilter;
import app.collect.internal.EventProperty;
import app.collect.internal.EventMessage;
import app.collect.internal.FilterClause;
import app.collect.internal.FilterResult;
import app.collect.internal.LongArrayMessage;
import app.collect.internal.NumericFilter;
import app.collect.internal.PackedLongMessage;
import app.collect.internal.PropertyFilter;
import app.collect.internal.ScalarFieldsMessage;
import app.collect.internal.StringFilter;
import app.collect.internal.TimestampPair;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import support.text.Strings.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Instances reach flags, clock, context, logging and name formatting only through the app object,
 * getLogger and getLogFormatter. The static helpers use none of these and can be called without an
 * instance. Every text builder appends to a StringBuilder passed in by the caller, so the calls
 * compose into one nested document in the order they are made.
 */
public final class ProtoCodec extends StartableComponent {
    /**
     * Writes one bundle block under a label, always indented three units whatever the caller's
     * depth. The values and ids lists are written when they are non-null. The entries and records
     * lists are also written only when the boolean flag looked up for tag is on, so two events
     * with different tags can print the same bundle differently. A null message writes nothing at
     * all, not even the label or the closing line.
     */
    public final void appendBundleFields(StringBuilder sb, String label, PackedLongMessage packedLongMessage, String tag) {
        if (packedLongMessage == null) {
            return;
        }
        // The depth is fixed at three because the only caller in this class, toDebugString, places
        // bundles inside a filter-result block opened at depth two.
        indent(sb, 3);
        sb.append(label);
        int c2 = StringDecoder.decodeGuard();
        sb.append(StringDecoder.decode(110, 2, (c2 * 3) % c2 != 0 ? StringDecoder.decode(15, 74, "") : ""));
        if (packedLongMessage.values != null) {
            indent(sb, 4);
            int c3 = StringDecoder.decodeGuard();
            sb.append(StringDecoder.decode(118, 2, (c3 * 4) % c3 == 0 ? "" : StringDecoder.restore("", 71, 63)));
            // index counts the items already written, so the separator goes between items and
            // never before the first. For values [5, 7, 9] the output is 5, separator, 7,
            // separator, 9, then a newline.
            int index = 0;
            for (Long value : packedLongMessage.values) {
                int nextIndex = index + 1;
                if (index != 0) {
                    int c4 = StringDecoder.decodeGuard();
                    sb.append(StringDecoder.decode(112, 3, (c4 * 4) % c4 == 0 ? "" : StringDecoder.restoreText("", 47, 51)));
                }
                sb.append(value);
                index = nextIndex;
            }
            // Each list ends its own line here, so values and ids always land on separate lines.
            sb.append('\n');
        }
        if (packedLongMessage.ids != null) {
            indent(sb, 4);
            int c5 = StringDecoder.decodeGuard();
            sb.append(StringDecoder.decode(16, 5, (c5 * 2) % c5 != 0 ? StringDecoder.decodeLabel(50, 30, "") : ""));
            // This is a fresh counter for the ids list, so its first id also gets no leading
            // separator.
            int index = 0;
            for (Long id : packedLongMessage.ids) {
                int nextIndex = index + 1;
                if (index != 0) {
                    int c6 = StringDecoder.decodeGuard();
                    sb.append(StringDecoder.decode(124, 4, (c6 * 4) % c6 != 0 ? StringDecoder.unmaskText("", 79) : ""));
                }
                sb.append(id);
                index = nextIndex;
            }
            sb.append('\n');
        }
        // A null flag store ends the call with a NullPointerException. By then the label and any
        // values and ids lines are already in sb, so the caller's builder is left holding a
        // partial block.
        FeatureFlags featureFlags = app.featureFlags;
        if (featureFlags == null) {
            throw null;
        }
        // The flag is read once per call, so one bundle is either fully gated in or fully gated
        // out.
        if (featureFlags.getBooleanFlag(tag, FlagRegistry.boolFlagZ)) {
            if (packedLongMessage.entries != null) {
                indent(sb, 4);
                int c7 = StringDecoder.decodeGuard();
                sb.append(StringDecoder.decode(83, 2, (c7 * 4) % c7 != 0 ? StringDecoder.decode(12, 26, "") : ""));
                int index = 0;
                for (TimestampPair timestampPair : packedLongMessage.entries) {
                    int nextIndex = index + 1;
                    if (index != 0) {
                        int c8 = StringDecoder.decodeGuard();
                        sb.append(StringDecoder.decode(37, 3, (c8 * 4) % c8 == 0 ? "" : StringDecoder.decodeText(47, 81, "")));
                    }
                    sb.append(timestampPair.timestamp);
                    sb.append("");
                    sb.append(timestampPair.timestamp);
                    index = nextIndex;
                }
                int c9 = StringDecoder.decodeGuard();
                sb.append(StringDecoder.decode(109, 2, (c9 * 5) % c9 == 0 ? "" : StringDecoder.restoreText("", 65, 69)));
            }
            if (packedLongMessage.records != null) {
                indent(sb, 4);
                int c10 = StringDecoder.decodeGuard();
                sb.append(StringDecoder.decode(39, 5, (c10 * 3) % c10 == 0 ? "" : StringDecoder.decodeText(126, 44, "")));
                int index = 0;
                // Each record prints its id, then its own values list. The outer and inner
                // separators come from separate counters, so the values list restarts without a
                // leading separator for every record.
                for (LongArrayMessage longArrayMessage : packedLongMessage.records) {
                    int nextIndex = index + 1;
                    if (index != 0) {
                        int c11 = StringDecoder.decodeGuard();
                        sb.append(StringDecoder.decode(86, 4, (c11 * 3) % c11 != 0 ? StringDecoder.restore("", 57, 83) : ""));
                    }
                    sb.append(longArrayMessage.id);
                    int c12 = StringDecoder.decodeGuard();
                    sb.append(StringDecoder.decode(108, 4, (c12 * 5) % c12 != 0 ? StringDecoder.unmaskText("", 40) : ""));
                    // valueIndex resets for every record. Without the reset, every record after
                    // the first would open its values with a separator.
                    int valueIndex = 0;
                    for (long value : longArrayMessage.values) {
                        int nextValueIndex = valueIndex + 1;
                        if (valueIndex != 0) {
                            int c13 = StringDecoder.decodeGuard();
                            sb.append(StringDecoder.decode(52, 4, (c13 * 5) % c13 == 0 ? "" : StringDecoder.restoreText("", 122, 46)));
                        }
                        sb.append(value);
                        valueIndex = nextValueIndex;
                    }
                    sb.append("");
                    index = nextIndex;
                }
                int c14 = StringDecoder.decodeGuard();
                sb.append(StringDecoder.decode(12, 4, (c14 * 5) % c14 != 0 ? StringDecoder.restoreText("", 12, 54) : ""));
            }
        }
        // The closing line uses the same fixed depth as the opening line, so the block stays
        // balanced even when every optional list was skipped.
        indent(sb, 3);
        int c15 = StringDecoder.decodeGuard();
        sb.append(StringDecoder.decode(65, 5, (c15 * 5) % c15 == 0 ? "" : StringDecoder.decodeLabel(67, 49, "")));
    }

    /**
     * Produces the wire bytes for a whole batch. The array length comes from updateCachedSize, so
     * the writer gets exactly that much room and the result holds no slack. On an IOException the
     * error is logged and null is returned instead of throwing, so callers must check for null
     * before uploading or storing the result.
     */
    public final byte[] serialize(EventBatch eventBatch) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // The size is computed right before the write, from the batch's current contents. A
            // batch changed between this call and writeTo would no longer match the array length.
            byte[] bytes = new byte[eventBatch.updateCachedSize()];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes, bytes.length);
            eventBatch.writeTo(output);
            // This check runs inside the try after the write. Any IOException it throws takes the
            // same logged, null-returning path as a failure inside writeTo.
            output.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            MessageTask logWrapper = getLogger().error;
            int n2 = StringDecoder.unmaskGuard();
            logWrapper.logArgs1(StringDecoder.unmask((n2 * 5) % n2 == 0 ? "" : StringDecoder.restoreLabel("", 31, 125), 1), e);
            return null;
        }
    }

    /**
     * Inflates a gzip payload fully into memory. Unlike serialize, a failure is logged and then
     * rethrown, so callers see the IOException. The two streams are closed only on the success
     * path; after an exception they are left for the garbage collector.
     */
    public final byte[] gunzip(byte[] bytes) throws IOException {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The 1024-byte buffer only sets the chunk size; output size is unbounded. For
            // example, 2500 decompressed bytes arrive over several reads that together total 2500,
            // often as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gZIPInputStream.read(buffer);
                // InputStream.read returns -1 at end of stream. The <= 0 test also ends the loop
                // on a zero count, so the loop cannot spin without progress.
                if (read <= 0) {
                    break;
                }
                // Only the first read bytes of the buffer are copied, because the final chunk
                // usually does not fill the buffer.
                byteArrayOutputStream.write(buffer, 0, read);
            }
            gZIPInputStream.close();
            byteArrayInputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            MessageTask logWrapper = getLogger().error;
            int t2 = StringDecoder.translateTextGuard();
            logWrapper.logArgs1(StringDecoder.translateText(3, (t2 * 2) % t2 == 0 ? "" : StringDecoder.restore("", 42, 57)), e);
            // The exception is rethrown after logging, so the method never returns a partial
            // array.
            throw e;
        }
    }

    /**
     * A time of 0 or a threshold of zero or less counts as expired, so missing or disabled values
     * always read as expired. Otherwise the distance to the current clock time is compared with
     * the threshold. Math.abs makes times in the future count too. With now = 10000 and threshold
     * = 5000, time 4000 gives 6000, which is expired; time 12000 gives 2000, which is not.
     */
    public final boolean isExpired(long timeMillis, long thresholdMillis) {
        if (timeMillis != 0 && thresholdMillis > 0) {
            return Math.abs(app.clock.currentTimeMillis() - timeMillis) > thresholdMillis;
        }
        return true;
    }

    /**
     * Compresses the whole array in one write and returns the gzip bytes. Failures are logged and
     * rethrown, as in gunzip.
     */
    public final byte[] gzip(byte[] bytes) throws IOException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bytes);
            // Closing the GZIPOutputStream is what writes the final deflate block and the gzip
            // trailer (CRC and length). Reading toByteArray before this close would return a
            // stream that gunzip cannot finish.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            MessageTask logWrapper = getLogger().error;
            int p2 = StringDecoder.restoreGuard();
            logWrapper.logArgs1(StringDecoder.restore((p2 * 3) % p2 != 0 ? StringDecoder.translateText(87, "") : "", 5, 6), e);
            throw e;
        }
    }

    /**
     * Both arguments must be non-null; checkNotNull throws otherwise. The result is true when
     * appInfo carries either a non-empty appId or a non-empty secondaryAppId. TextUtils.isEmpty
     * treats null and "" alike, so the result is false only when both ids are null or empty.
     */
    public final boolean isValidRecord(EventParcel eventParcel, AppInfo appInfo) {
        Preconditions.checkNotNull(eventParcel);
        Preconditions.checkNotNull(appInfo);
        if (!TextUtils.isEmpty(appInfo.appId) || !TextUtils.isEmpty(appInfo.secondaryAppId)) {
            return true;
        }
        ThreadUtils threadUtils = app.threadUtils;
        return false;
    }

    /**
     * Collects non-zero integers from the gservices map whose keys start with a fixed prefix, up
     * to the count given by intFlagX. It returns null, never an empty array, when the map is
     * missing or empty or when no entry qualifies. Which entries survive the cap depends on the
     * map's iteration order.
     */
    public final int[] readIntConfig() {
        Map<String, String> gservices = FlagRegistry.readGservices(app.context);
        if (gservices != null && gservices.size() != 0) {
            ArrayList arrayList = new ArrayList();
            // The cap is read once before the loop, so a flag change during iteration does not
            // affect this call.
            int intValue = FlagRegistry.intFlagX.getValue().intValue();
            Iterator<Map.Entry<String, String>> it = gservices.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                int h2 = StringDecoder.decodeTextGuard();
                // Keys without the prefix are skipped silently. Only matching keys are parsed, and
                // only they can log a warning.
                if (key.startsWith(StringDecoder.decodeText(3, 69, (h2 * 5) % h2 == 0 ? "" : StringDecoder.translate(69, "")))) {
                    try {
                        int parseInt = Integer.parseInt(entry.getValue());
                        // Zero values are dropped and do not count toward the cap.
                        if (parseInt != 0) {
                            arrayList.add(Integer.valueOf(parseInt));
                            // The cap is checked after adding, so the list never grows past
                            // intValue entries once intValue is at least 1. With a cap of 3, the
                            // third non-zero value fills the list, the warning logs size 3, and
                            // the loop ends. With a cap of 0 or less, the first non-zero value
                            // triggers the break, giving one entry.
                            if (arrayList.size() >= intValue) {
                                MessageTask logWrapper = getLogger().warning;
                                int h3 = StringDecoder.decodeTextGuard();
                                logWrapper.logArgs1(StringDecoder.decodeText(3, 95, (h3 * 3) % h3 != 0 ? StringDecoder.restoreText("", 57, 117) : ""), arrayList.size());
                                break;
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A value that is not a valid integer is logged and skipped, and scanning
                        // goes on with the next entry, so one bad entry does not discard the
                        // others.
                        MessageTask logWrapper2 = getLogger().warning;
                        int h4 = StringDecoder.decodeTextGuard();
                        logWrapper2.logArgs1(StringDecoder.decodeText(5, 121, (h4 * 2) % h4 != 0 ? StringDecoder.restore("", 62, 52) : ""), e);
                    }
                }
            }
            if (arrayList.size() == 0) {
                return null;
            }
            // The values are copied into a primitive array in the order they were collected.
            int[] result = new int[arrayList.size()];
            Iterator values = arrayList.iterator();
            int index = 0;
            while (values.hasNext()) {
                result[index] = ((Integer) values.next()).intValue();
                index++;
            }
            return result;
        }
        return null;
    }

    /**
     * Rebuilds a Parcelable from raw Parcel bytes. Null input returns null without obtaining a
     * Parcel. A SafeParcelReader.ParseException is logged and turned into null. Any other
     * exception from the creator propagates, but the finally block still recycles the parcel.
     */
    public final <T extends Parcelable> T unmarshal(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the data position at the end of the copied bytes. Without
            // rewinding to 0, the creator would start reading past the data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (SafeParcelReader.ParseException e) {
            MessageTask logWrapper = getLogger().error;
            int r = StringDecoder.translateGuard();
            logWrapper.log(StringDecoder.translate(4, (r * 2) % r != 0 ? StringDecoder.translateText(46, "") : ""));
            return null;
        } finally {
            // The parcel goes back to the pool on every path, including the early return from the
            // catch. The created object must not keep a reference to it.
            parcel.recycle();
        }
    }

    /**
     * Stores obj in exactly one typed slot of the property, chosen by runtime type: String goes to
     * stringValue, Long to intValue, Double to doubleValue. All three slots are cleared first, so
     * at most one is non-null afterwards. Any other type, such as an Integer, leaves all three
     * null and logs an error. A null obj throws from checkNotNull before anything is cleared.
     */
    public final void setFieldValue(EventProperty eventProperty, Object obj) {
        Preconditions.checkNotNull(obj);
        // Clearing comes before the type test so a value of a different earlier type cannot
        // survive. For example, setting a Long after a String leaves only intValue set.
        eventProperty.stringValue = null;
        eventProperty.intValue = null;
        eventProperty.doubleValue = null;
        if (obj instanceof String) {
            eventProperty.stringValue = (String) obj;
        } else if (obj instanceof Long) {
            eventProperty.intValue = (Long) obj;
        } else if (obj instanceof Double) {
            eventProperty.doubleValue = (Double) obj;
        } else {
            MessageTask logWrapper = getLogger().error;
            int h2 = StringDecoder.decodeTextGuard();
            logWrapper.logArgs1(StringDecoder.decodeText(3, 111, (h2 * 5) % h2 == 0 ? "" : StringDecoder.decodeLabel(3, 89, "")), obj);
        }
    }

    /**
     * Works like setFieldValue, but targets the description, count and score slots of a
     * ScalarFieldsMessage. A non-null obj always leaves at most one slot set, and unsupported
     * types leave all three null after an error log.
     */
    public final void setEventValue(ScalarFieldsMessage scalarFieldsMessage, Object obj) {
        Preconditions.checkNotNull(obj);
        scalarFieldsMessage.description = null;
        scalarFieldsMessage.count = null;
        scalarFieldsMessage.score = null;
        if (obj instanceof String) {
            scalarFieldsMessage.description = (String) obj;
        } else if (obj instanceof Long) {
            scalarFieldsMessage.count = (Long) obj;
        } else if (obj instanceof Double) {
            scalarFieldsMessage.score = (Double) obj;
        } else {
            MessageTask logWrapper = getLogger().error;
            int r = StringDecoder.translateGuard();
            logWrapper.logArgs1(StringDecoder.translate(5, (r * 3) % r != 0 ? StringDecoder.translateText(84, "") : ""), obj);
        }
    }

    /**
     * Writes one "label, separator, value" line, indented one unit deeper than depth. Passing the
     * enclosing block's depth therefore nests the field inside it. A null value writes nothing, so
     * every optional field of the debug output can be passed through here unchecked. The value is
     * rendered by StringBuilder.append(Object), which uses String.valueOf.
     */
    public static void appendField(StringBuilder sb, int depth, String label, Object value) {
        if (value == null) {
            return;
        }
        indent(sb, depth + 1);
        sb.append(label);
        int p2 = StringDecoder.restoreGuard();
        sb.append(StringDecoder.restore((p2 * 2) % p2 != 0 ? StringDecoder.translateText(25, "") : "", 2, 13));
        sb.append(value);
        sb.append('\n');
    }

    /**
     * Reads bit positions from the packed layout that toLongArray produces: bit b lives in word b
     * / 64 at position b % 64. For a non-negative bit, positions past the last word report false
     * rather than throwing. For example, bit 70 checks word 1, position 6, and with a one-word
     * array it returns false.
     */
    public static boolean isBitSet(long[] words, int bit) {
        if (bit >= words.length * 64) {
            return false;
        }
        // The shift uses a long literal, so positions 32 to 63 reach the upper half of the word
        // instead of wrapping.
        return ((1L << (bit % 64)) & words[bit / 64]) != 0;
    }

    /**
     * Packs a BitSet into 64-bit words, least significant bit first, using the layout isBitSet
     * reads. BitSet.length() is the highest set bit plus one, so trailing zero words are never
     * emitted and an empty set gives a zero-length array. For bits {0, 65}, the length is 66, so
     * (66 + 63) / 64 gives 2 words: word 0 = 1 and word 1 = 2.
     */
    public static long[] toLongArray(BitSet bitSet) {
        int length = (bitSet.length() + 63) / 64;
        long[] words = new long[length];
        for (int word = 0; word < length; word++) {
            words[word] = 0;
            for (int bit = 0; bit < 64; bit++) {
                // word << 6 equals word * 64, so index is the global bit position of this slot.
                int index = (word << 6) + bit;
                if (index < bitSet.length()) {
                    if (bitSet.get(index)) {
                        words[word] = words[word] | (1L << bit);
                    }
                } else {
                    // Stops scanning once past the set's length, which only happens in the last
                    // word.
                    break;
                }
            }
        }
        return words;
    }

    /**
     * Sets a named value in place, or appends a new property. The first property whose name equals
     * name has its slots cleared and refilled, and the same array is returned. With no match, a
     * new array one longer is returned, holding the old elements plus the new property at the end.
     * Callers must keep the returned array. A value that is not Long, String or Double leaves the
     * slots empty. name and the array elements must be non-null.
     */
    public static EventProperty[] setOrAddField(EventProperty[] properties, String name, Object value) {
        for (EventProperty eventProperty : properties) {
            if (name.equals(eventProperty.name)) {
                eventProperty.intValue = null;
                eventProperty.stringValue = null;
                eventProperty.doubleValue = null;
                if (value instanceof Long) {
                    eventProperty.intValue = (Long) value;
                } else if (value instanceof String) {
                    eventProperty.stringValue = (String) value;
                } else if (value instanceof Double) {
                    eventProperty.doubleValue = (Double) value;
                }
                return properties;
            }
        }
        // System.arraycopy copies references only, so the new array shares the existing
        // EventProperty objects with the old one.
        EventProperty[] expanded = new EventProperty[properties.length + 1];
        System.arraycopy(properties, 0, expanded, 0, properties.length);
        EventProperty added = new EventProperty();
        added.name = name;
        if (value instanceof Long) {
            added.intValue = (Long) value;
        } else if (value instanceof String) {
            added.stringValue = (String) value;
        } else if (value instanceof Double) {
            added.doubleValue = (Double) value;
        }
        expanded[properties.length] = added;
        return expanded;
    }

    /**
     * Returns the first populated slot of the named property, checking string, then integer, then
     * double. If the property is missing or all its slots are null, the result is null, so callers
     * cannot tell those two cases apart.
     */
    public static Object getFieldValue(EventMessage eventRecord, String name) {
        EventProperty findField = findField(eventRecord, name);
        if (findField != null) {
            return findField.stringValue != null ? findField.stringValue : findField.intValue != null ? findField.intValue : findField.doubleValue != null ? findField.doubleValue : null;
        }
        return null;
    }

    /**
     * Null is rejected first. A name is accepted only if the whole string matches the pattern
     * (String.matches anchors at both ends) and is at most 310 characters long. The pattern is
     * recompiled on every call.
     */
    public static boolean isValidName(String str) {
        if (str != null) {
            int h2 = StringDecoder.decodeTextGuard();
            if (str.matches(StringDecoder.decodeText(2, 29, (h2 * 2) % h2 == 0 ? "" : StringDecoder.unmaskText("", 77))) && str.length() <= 310) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search that returns the first property with an equal name, or null when none matches.
     * The properties array and every element's name must be non-null; a null name argument simply
     * never matches.
     */
    public static EventProperty findField(EventMessage eventRecord, String name) {
        for (EventProperty eventProperty : eventRecord.properties) {
            if (eventProperty.name.equals(name)) {
                return eventProperty;
            }
        }
        return null;
    }

    /**
     * Appends the indent unit count times. A count of zero or less appends nothing, which leaves
     * depth-0 lines flush.
     */
    public static void indent(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            int h2 = StringDecoder.decodeTextGuard();
            sb.append(StringDecoder.decodeText(5, 24, (h2 * 5) % h2 != 0 ? StringDecoder.decodeText(59, 76, "") : ""));
        }
    }

    /**
     * Writes a numeric comparison block: the label and an opening string at depth, then the
     * operator, comparand, min, max and complement lines one unit deeper through appendField, then
     * a closing line at depth. A null filter writes nothing. Null members are skipped one by one,
     * so a block can show only its brackets.
     */
    public final void appendFilterClause(StringBuilder sb, int depth, String label, NumericFilter numericFilter) {
        if (numericFilter == null) {
            return;
        }
        indent(sb, depth);
        int c2 = StringDecoder.decodeGuard();
        sb.append(label + StringDecoder.decode(28, 3, (c2 * 2) % c2 == 0 ? "" : StringDecoder.restoreLabel("", 74, 12)));
        if (numericFilter.comparisonType != null) {
            int c3 = StringDecoder.decodeGuard();
            // This default stays for any comparison code outside 1 to 4, so unknown codes still
            // print an operator line.
            String operatorName = StringDecoder.decode(72, 1, (c3 * 3) % c3 != 0 ? StringDecoder.unmask("", 54) : "");
            int intValue = numericFilter.comparisonType.intValue();
            if (intValue == 1) {
                int c4 = StringDecoder.decodeGuard();
                operatorName = StringDecoder.decode(25, 5, (c4 * 5) % c4 == 0 ? "" : StringDecoder.unmask("", 83));
            } else if (intValue == 2) {
                int c5 = StringDecoder.decodeGuard();
                operatorName = StringDecoder.decode(123, 3, (c5 * 2) % c5 == 0 ? "" : StringDecoder.translate(59, ""));
            } else if (intValue == 3) {
                int c6 = StringDecoder.decodeGuard();
                operatorName = StringDecoder.decode(80, 4, (c6 * 4) % c6 == 0 ? "" : StringDecoder.restoreText("", 1, 12));
            } else if (intValue == 4) {
                int c7 = StringDecoder.decodeGuard();
                operatorName = StringDecoder.decode(31, 5, (c7 * 4) % c7 == 0 ? "" : StringDecoder.unmaskText("", 47));
            }
            int c8 = StringDecoder.decodeGuard();
            // The operator line is written only when comparisonType is set. Without one, the block
            // goes straight to the comparand fields.
            appendField(sb, depth, StringDecoder.decode(6, 2, (c8 * 2) % c8 == 0 ? "" : StringDecoder.unmask("", 9)), operatorName);
        }
        int c9 = StringDecoder.decodeGuard();
        appendField(sb, depth, StringDecoder.decode(79, 3, (c9 * 4) % c9 != 0 ? StringDecoder.restoreText("", 80, 82) : ""), numericFilter.comparand);
        int c10 = StringDecoder.decodeGuard();
        appendField(sb, depth, StringDecoder.decode(112, 5, (c10 * 5) % c10 != 0 ? StringDecoder.translateText(26, "") : ""), numericFilter.minComparand);
        int c11 = StringDecoder.decodeGuard();
        appendField(sb, depth, StringDecoder.decode(91, 5, (c11 * 5) % c11 != 0 ? StringDecoder.decode(36, 126, "") : ""), numericFilter.maxComparand);
        int c12 = StringDecoder.decodeGuard();
        appendField(sb, depth, StringDecoder.decode(7, 2, (c12 * 4) % c12 != 0 ? StringDecoder.unmaskText("", 26) : ""), numericFilter.complement);
        indent(sb, depth);
        int c13 = StringDecoder.decodeGuard();
        sb.append(StringDecoder.decode(115, 3, (c13 * 5) % c13 != 0 ? StringDecoder.unmaskText("", 60) : ""));
    }

    /**
     * All shared collaborators come from the controller handed to the superclass.
     */
    public ProtoCodec(UploadController uploadController) {
        super(uploadController);
    }

    /**
     * Renders a whole batch as nested text: a header, then one block per non-null event at depth 1
     * with its scalar fields one unit deeper. Inside each event come the user-property blocks, the
     * filter-result blocks and the event-record blocks at depth 2, and each record's properties
     * sit at depth 3. Null array elements are skipped at every level. Names pass through the log
     * formatter before printing, and the result ends with a footer.
     */
    public final String toDebugString(EventBatch eventBatch) {
        StringBuilder sb = new StringBuilder();
        int l2 = StringDecoder.decodeLabelGuard();
        sb.append(StringDecoder.decodeLabel(104, 5, (l2 * 5) % l2 != 0 ? StringDecoder.decodeText(72, 40, "") : ""));
        Event[] eventArr = eventBatch.events;
        // A null events array still yields the header and footer, so the result is never empty.
        if (eventArr != null) {
            for (Event event : eventArr) {
                if (event != null) {
                    indent(sb, 1);
                    int l3 = StringDecoder.decodeLabelGuard();
                    sb.append(StringDecoder.decodeLabel(105, 3, (l3 * 4) % l3 == 0 ? "" : StringDecoder.decode(75, 26, "")));
                    int l4 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(17, 1, (l4 * 5) % l4 != 0 ? StringDecoder.restoreText("", 124, 41) : ""), event.name);
                    int l5 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(88, 2, (l5 * 4) % l5 == 0 ? "" : StringDecoder.decode(85, 92, "")), event.timestamp);
                    int l6 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(105, 2, (l6 * 5) % l6 == 0 ? "" : StringDecoder.translateText(4, "")), event.origin);
                    int l7 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(66, 3, (l7 * 2) % l7 != 0 ? StringDecoder.decodeText(87, 66, "") : ""), event.packageName);
                    int l8 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(35, 5, (l8 * 5) % l8 != 0 ? StringDecoder.translateText(42, "") : ""), event.appId);
                    int l9 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(77, 2, (l9 * 4) % l9 == 0 ? "" : StringDecoder.restoreLabel("", 91, 124)), event.appVersion);
                    int l10 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(105, 4, (l10 * 2) % l10 == 0 ? "" : StringDecoder.decodeText(103, 8, "")), event.sessionId);
                    int l11 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(93, 3, (l11 * 4) % l11 == 0 ? "" : StringDecoder.restoreLabel("", 82, 117)), event.tag);
                    int l12 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(121, 3, (l12 * 4) % l12 != 0 ? StringDecoder.decodeText(79, 72, "") : ""), event.clientId);
                    int l13 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(15, 3, (l13 * 2) % l13 != 0 ? StringDecoder.unmask("", 88) : ""), event.userId);
                    int l14 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(33, 2, (l14 * 2) % l14 != 0 ? StringDecoder.unmask("", 80) : ""), event.deviceId);
                    int l15 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(111, 5, (l15 * 3) % l15 != 0 ? StringDecoder.restoreLabel("", 64, 123) : ""), event.locale);
                    int l16 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(27, 5, (l16 * 5) % l16 == 0 ? "" : StringDecoder.translateText(38, "")), event.osVersion);
                    int l17 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(79, 5, (l17 * 5) % l17 != 0 ? StringDecoder.restore("", 65, 49) : ""), event.platform);
                    int l18 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(122, 1, (l18 * 3) % l18 == 0 ? "" : StringDecoder.translate(119, "")), event.model);
                    int l19 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(109, 5, (l19 * 3) % l19 == 0 ? "" : StringDecoder.decodeLabel(123, 68, "")), event.brand);
                    int l20 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(43, 5, (l20 * 5) % l20 == 0 ? "" : StringDecoder.decodeLabel(46, 83, "")), event.manufacturer);
                    int l21 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(66, 5, (l21 * 2) % l21 != 0 ? StringDecoder.decodeLabel(53, 102, "") : ""), event.country);
                    int l22 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(103, 4, (l22 * 4) % l22 != 0 ? StringDecoder.translateText(15, "") : ""), event.language);
                    int l23 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(90, 3, (l23 * 4) % l23 == 0 ? "" : StringDecoder.unmaskText("", 56)), event.timeZone);
                    int l24 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(34, 2, (l24 * 2) % l24 == 0 ? "" : StringDecoder.decode(54, 56, "")), event.firstOpen);
                    int l25 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(37, 1, (l25 * 3) % l25 == 0 ? "" : StringDecoder.unmaskText("", 89)), event.lastOpen);
                    int l26 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(90, 3, (l26 * 3) % l26 != 0 ? StringDecoder.unmask("", 6) : ""), event.version);
                    int l27 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(22, 1, (l27 * 4) % l27 != 0 ? StringDecoder.restoreLabel("", 114, 124) : ""), event.sdk);
                    int l28 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(25, 3, (l28 * 5) % l28 == 0 ? "" : StringDecoder.decodeLabel(105, 81, "")), event.arch);
                    int l29 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(33, 2, (l29 * 5) % l29 != 0 ? StringDecoder.restoreLabel("", 37, 69) : ""), event.region);
                    int l30 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(22, 4, (l30 * 3) % l30 != 0 ? StringDecoder.decodeLabel(105, 37, "") : ""), event.carrier);
                    int l31 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(4, 5, (l31 * 5) % l31 != 0 ? StringDecoder.decodeLabel(86, 108, "") : ""), event.network);
                    int l32 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(2, 2, (l32 * 3) % l32 == 0 ? "" : StringDecoder.restoreLabel("", 7, 78)), event.flags);
                    int l33 = StringDecoder.decodeLabelGuard();
                    appendField(sb, 1, StringDecoder.decodeLabel(19, 3, (l33 * 5) % l33 != 0 ? StringDecoder.translate(18, "") : ""), event.trackingId);
                    Long l34 = event.eventId;
                    // The event id is printed only when it is non-null and non-zero, so an id of 0
                    // is hidden. Other fields are hidden only when null.
                    if (l34 != null && l34.longValue() != 0) {
                        int l35 = StringDecoder.decodeLabelGuard();
                        appendField(sb, 1, StringDecoder.decodeLabel(75, 5, (l35 * 3) % l35 != 0 ? StringDecoder.restoreLabel("", 29, 49) : ""), event.eventId);
                    }
                    if (event.extra != null) {
                        int l36 = StringDecoder.decodeLabelGuard();
                        appendField(sb, 1, StringDecoder.decodeLabel(8, 4, (l36 * 5) % l36 != 0 ? StringDecoder.restore("", 70, 54) : ""), event.extra);
                    }
                    ScalarFieldsMessage[] scalarFieldsMessageArr = event.userProperties;
                    if (scalarFieldsMessageArr != null) {
                        for (ScalarFieldsMessage scalarFieldsMessage : scalarFieldsMessageArr) {
                            if (scalarFieldsMessage != null) {
                                indent(sb, 2);
                                int l37 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(83, 2, (l37 * 2) % l37 == 0 ? "" : StringDecoder.decode(14, 23, "")));
                                int l38 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(84, 4, (l38 * 3) % l38 == 0 ? "" : StringDecoder.decode(109, 18, "")), scalarFieldsMessage.id);
                                int l39 = StringDecoder.decodeLabelGuard();
                                // Property names pass through sanitizeUserPropertyName before they
                                // are printed, so the debug text shows the formatter's version of
                                // the name.
                                appendField(sb, 2, StringDecoder.decodeLabel(112, 3, (l39 * 5) % l39 == 0 ? "" : StringDecoder.decodeText(28, 89, "")), getLogFormatter().sanitizeUserPropertyName(scalarFieldsMessage.name));
                                int l40 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(37, 2, (l40 * 3) % l40 != 0 ? StringDecoder.decodeText(16, 54, "") : ""), scalarFieldsMessage.description);
                                int l41 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(63, 3, (l41 * 4) % l41 != 0 ? StringDecoder.translate(76, "") : ""), scalarFieldsMessage.count);
                                int l42 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(81, 5, (l42 * 5) % l42 != 0 ? StringDecoder.decodeText(83, 62, "") : ""), scalarFieldsMessage.score);
                                indent(sb, 2);
                                int l43 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(73, 1, (l43 * 3) % l43 != 0 ? StringDecoder.unmask("", 106) : ""));
                            }
                        }
                    }
                    FilterResult[] filterResultArr = event.filterResults;
                    // Each event's tag is handed to appendBundleFields, so its flag lookup is made
                    // per event, not once per batch.
                    String tag = event.tag;
                    if (filterResultArr != null) {
                        for (FilterResult filterResult : filterResultArr) {
                            if (filterResult != null) {
                                indent(sb, 2);
                                int l44 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(88, 4, (l44 * 3) % l44 == 0 ? "" : StringDecoder.decode(46, 40, "")));
                                int l45 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(104, 2, (l45 * 2) % l45 != 0 ? StringDecoder.decode(14, 92, "") : ""), filterResult.id);
                                int l46 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(23, 3, (l46 * 2) % l46 != 0 ? StringDecoder.decodeLabel(83, 1, "") : ""), filterResult.id);
                                int l47 = StringDecoder.decodeLabelGuard();
                                // state and previousState go through the same bundle renderer, and
                                // a null bundle produces no lines, so results with only one of
                                // them stay compact.
                                appendBundleFields(sb, StringDecoder.decodeLabel(115, 6, (l47 * 5) % l47 != 0 ? StringDecoder.unmask("", 55) : ""), filterResult.state, tag);
                                int l48 = StringDecoder.decodeLabelGuard();
                                appendBundleFields(sb, StringDecoder.decodeLabel(85, 2, (l48 * 4) % l48 != 0 ? StringDecoder.decodeText(55, 23, "") : ""), filterResult.previousState, tag);
                                indent(sb, 2);
                                int l49 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(73, 4, (l49 * 4) % l49 == 0 ? "" : StringDecoder.decodeText(61, 82, "")));
                            }
                        }
                    }
                    EventMessage[] eventRecordArr = event.events;
                    if (eventRecordArr != null) {
                        for (EventMessage eventRecord : eventRecordArr) {
                            if (eventRecord != null) {
                                indent(sb, 2);
                                int l50 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(41, 2, (l50 * 4) % l50 == 0 ? "" : StringDecoder.translate(74, "")));
                                int l51 = StringDecoder.decodeLabelGuard();
                                // Event names are mapped through the log formatter for display.
                                // The stored record is left unchanged.
                                appendField(sb, 2, StringDecoder.decodeLabel(48, 4, (l51 * 5) % l51 == 0 ? "" : StringDecoder.restoreLabel("", 116, 125)), getLogFormatter().eventNameToString(eventRecord.name));
                                int l52 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(40, 4, (l52 * 4) % l52 == 0 ? "" : StringDecoder.decodeText(118, 19, "")), eventRecord.timestamp);
                                int l53 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(126, 4, (l53 * 2) % l53 == 0 ? "" : StringDecoder.unmaskText("", 121)), eventRecord.count);
                                int l54 = StringDecoder.decodeLabelGuard();
                                appendField(sb, 2, StringDecoder.decodeLabel(125, 4, (l54 * 4) % l54 != 0 ? StringDecoder.restore("", 6, 124) : ""), eventRecord.count);
                                EventProperty[] eventPropertyArr = eventRecord.properties;
                                if (eventPropertyArr != null) {
                                    for (EventProperty eventProperty : eventPropertyArr) {
                                        if (eventProperty != null) {
                                            indent(sb, 3);
                                            int l55 = StringDecoder.decodeLabelGuard();
                                            sb.append(StringDecoder.decodeLabel(118, 4, (l55 * 2) % l55 != 0 ? StringDecoder.decodeLabel(33, 114, "") : ""));
                                            int l56 = StringDecoder.decodeLabelGuard();
                                            // Parameter names are mapped through the formatter,
                                            // and each property prints only its non-null typed
                                            // slots.
                                            appendField(sb, 3, StringDecoder.decodeLabel(72, 3, (l56 * 2) % l56 != 0 ? StringDecoder.restoreText("", 55, 117) : ""), getLogFormatter().paramNameToString(eventProperty.name));
                                            int l57 = StringDecoder.decodeLabelGuard();
                                            appendField(sb, 3, StringDecoder.decodeLabel(88, 4, (l57 * 4) % l57 == 0 ? "" : StringDecoder.decodeText(78, 124, "")), eventProperty.stringValue);
                                            int l58 = StringDecoder.decodeLabelGuard();
                                            appendField(sb, 3, StringDecoder.decodeLabel(12, 2, (l58 * 3) % l58 != 0 ? StringDecoder.unmaskText("", 66) : ""), eventProperty.intValue);
                                            int l59 = StringDecoder.decodeLabelGuard();
                                            appendField(sb, 3, StringDecoder.decodeLabel(102, 4, (l59 * 2) % l59 == 0 ? "" : StringDecoder.restoreLabel("", 79, 122)), eventProperty.doubleValue);
                                            indent(sb, 3);
                                            int l60 = StringDecoder.decodeLabelGuard();
                                            sb.append(StringDecoder.decodeLabel(24, 4, (l60 * 2) % l60 == 0 ? "" : StringDecoder.decodeLabel(46, 4, "")));
                                        }
                                    }
                                }
                                indent(sb, 2);
                                int l61 = StringDecoder.decodeLabelGuard();
                                sb.append(StringDecoder.decodeLabel(65, 3, (l61 * 3) % l61 != 0 ? StringDecoder.restoreLabel("", 72, 109) : ""));
                            }
                        }
                    }
                    // Closes the event block at the same depth it was opened, after all nested
                    // sections.
                    indent(sb, 1);
                    int l62 = StringDecoder.decodeLabelGuard();
                    sb.append(StringDecoder.decodeLabel(15, 4, (l62 * 2) % l62 != 0 ? StringDecoder.decodeText(111, 95, "") : ""));
                }
            }
        }
        int l63 = StringDecoder.decodeLabelGuard();
        return sb.append(StringDecoder.decodeLabel(25, 2, (l63 * 5) % l63 == 0 ? "" : StringDecoder.restore("", 56, 28))).toString();
    }

    /**
     * Returns false and does no start-up work of its own. What false means to the caller is
     * decided by StartableComponent.
     */
    @Override // app.measurement.internal.StartableComponent
    public final boolean onStart() {
        return false;
    }

    /**
     * Renders an event filter: a header, then the id and the formatted event name, each indented
     * one unit. Next come the count clause at depth 1 and an opening line, then each clause at
     * depth 2 through appendEntry, and a closing line at depth 1. The clauses array must be
     * non-null, but null elements inside it are skipped by appendEntry. A null countFilter prints
     * nothing.
     */
    public final String formatBatch(EventFilter eventFilter) {
        StringBuilder sb = new StringBuilder();
        int p2 = StringDecoder.restoreGuard();
        sb.append(StringDecoder.restore((p2 * 4) % p2 != 0 ? StringDecoder.restore("", 44, 82) : "", 5, 88));
        int p3 = StringDecoder.restoreGuard();
        appendField(sb, 0, StringDecoder.restore((p3 * 5) % p3 == 0 ? "" : StringDecoder.unmask("", 104), 2, 77), eventFilter.id);
        int p4 = StringDecoder.restoreGuard();
        appendField(sb, 0, StringDecoder.restore((p4 * 5) % p4 == 0 ? "" : StringDecoder.decode(48, 104, ""), 3, 57), getLogFormatter().eventNameToString(eventFilter.eventName));
        int p5 = StringDecoder.restoreGuard();
        appendFilterClause(sb, 1, StringDecoder.restore((p5 * 4) % p5 == 0 ? "" : StringDecoder.decode(95, 42, ""), 2, 120), eventFilter.countFilter);
        int p6 = StringDecoder.restoreGuard();
        sb.append(StringDecoder.restore((p6 * 3) % p6 != 0 ? StringDecoder.unmask("", 71) : "", 4, 74));
        for (FilterClause filterClause : eventFilter.clauses) {
            appendEntry(sb, 2, filterClause);
        }
        indent(sb, 1);
        int p7 = StringDecoder.restoreGuard();
        sb.append(StringDecoder.restore((p7 * 4) % p7 != 0 ? StringDecoder.translateText(78, "") : "", 3, 31));
        return sb.toString();
    }

    /**
     * Renders a property filter: a header, the id, the sanitized property name, then its single
     * clause at depth 1. A null clause leaves only the header, fields and footer.
     */
    public final String formatEvent(PropertyFilter propertyFilter) {
        StringBuilder sb = new StringBuilder();
        int n2 = StringDecoder.unmaskGuard();
        sb.append(StringDecoder.unmask((n2 * 2) % n2 == 0 ? "" : StringDecoder.decodeLabel(40, 29, ""), 5));
        int n3 = StringDecoder.unmaskGuard();
        appendField(sb, 0, StringDecoder.unmask((n3 * 2) % n3 == 0 ? "" : StringDecoder.restore("", 7, 55), 2), propertyFilter.id);
        int n4 = StringDecoder.unmaskGuard();
        appendField(sb, 0, StringDecoder.unmask((n4 * 2) % n4 == 0 ? "" : StringDecoder.decodeLabel(34, 90, ""), 3), getLogFormatter().sanitizeUserPropertyName(propertyFilter.propertyName));
        appendEntry(sb, 1, propertyFilter.clause);
        int n5 = StringDecoder.unmaskGuard();
        sb.append(StringDecoder.unmask((n5 * 2) % n5 == 0 ? "" : StringDecoder.restoreText("", 114, 102), 5));
        return sb.toString();
    }

    /**
     * Renders one clause: an opening line at depth, then the parameter name and the formatted
     * value one unit deeper. An optional string-filter block and an optional numeric block follow
     * at innerDepth, then a closing line at depth. A null clause writes nothing. Nesting depths
     * stay consistent because appendField always adds one unit to the depth it is given.
     */
    public final void appendEntry(StringBuilder sb, int depth, FilterClause filterClause) {
        if (filterClause == null) {
            return;
        }
        indent(sb, depth);
        int t2 = StringDecoder.translateTextGuard();
        sb.append(StringDecoder.translateText(4, (t2 * 5) % t2 == 0 ? "" : StringDecoder.restoreLabel("", 13, 121)));
        int t3 = StringDecoder.translateTextGuard();
        appendField(sb, depth, StringDecoder.translateText(2, (t3 * 5) % t3 != 0 ? StringDecoder.decodeLabel(112, 67, "") : ""), filterClause.paramName);
        int t4 = StringDecoder.translateTextGuard();
        appendField(sb, depth, StringDecoder.translateText(2, (t4 * 3) % t4 != 0 ? StringDecoder.unmask("", 35) : ""), getLogFormatter().paramNameToString(filterClause.value));
        int innerDepth = depth + 1;
        int t5 = StringDecoder.translateTextGuard();
        // This label heads the string-filter block. It is computed even when stringFilter is null.
        String label = StringDecoder.translateText(5, (t5 * 2) % t5 != 0 ? StringDecoder.unmaskText("", 22) : "");
        StringFilter stringFilter = filterClause.stringFilter;
        if (stringFilter != null) {
            indent(sb, innerDepth);
            sb.append(label);
            int t6 = StringDecoder.translateTextGuard();
            sb.append(StringDecoder.translateText(5, (t6 * 3) % t6 != 0 ? StringDecoder.restore("", 113, 94) : ""));
            if (stringFilter.matchType != null) {
                int t7 = StringDecoder.translateTextGuard();
                // This default stays for match codes outside 1 to 6, so an unknown code still
                // prints a match-type line.
                String matchTypeName = StringDecoder.translateText(3, (t7 * 2) % t7 != 0 ? StringDecoder.restoreText("", 41, 14) : "");
                int intValue = stringFilter.matchType.intValue();
                if (intValue == 1) {
                    int t8 = StringDecoder.translateTextGuard();
                    matchTypeName = StringDecoder.translateText(2, (t8 * 3) % t8 != 0 ? StringDecoder.unmask("", 76) : "");
                } else if (intValue == 2) {
                    int t9 = StringDecoder.translateTextGuard();
                    matchTypeName = StringDecoder.translateText(2, (t9 * 4) % t9 != 0 ? StringDecoder.restoreLabel("", 94, 37) : "");
                } else if (intValue == 3) {
                    int t10 = StringDecoder.translateTextGuard();
                    matchTypeName = StringDecoder.translateText(6, (t10 * 4) % t10 == 0 ? "" : StringDecoder.restoreText("", 96, 9));
                } else if (intValue == 4) {
                    int t11 = StringDecoder.translateTextGuard();
                    matchTypeName = StringDecoder.translateText(3, (t11 * 4) % t11 != 0 ? StringDecoder.decodeLabel(66, 57, "") : "");
                } else if (intValue != 5) {
                    if (intValue == 6) {
                        int t12 = StringDecoder.translateTextGuard();
                        matchTypeName = StringDecoder.translateText(5, (t12 * 4) % t12 != 0 ? StringDecoder.restoreText("", 112, 83) : "");
                    }
                } else {
                    int t13 = StringDecoder.translateTextGuard();
                    matchTypeName = StringDecoder.translateText(1, (t13 * 4) % t13 == 0 ? "" : StringDecoder.translateText(18, ""));
                }
                int t14 = StringDecoder.translateTextGuard();
                appendField(sb, innerDepth, StringDecoder.translateText(4, (t14 * 5) % t14 == 0 ? "" : StringDecoder.translateText(6, "")), matchTypeName);
            }
            int t15 = StringDecoder.translateTextGuard();
            appendField(sb, innerDepth, StringDecoder.translateText(4, (t15 * 4) % t15 != 0 ? StringDecoder.translateText(69, "") : ""), stringFilter.expression);
            int t16 = StringDecoder.translateTextGuard();
            appendField(sb, innerDepth, StringDecoder.translateText(3, (t16 * 2) % t16 == 0 ? "" : StringDecoder.translate(73, "")), stringFilter.caseSensitive);
            // expressionList must be non-null; an empty list prints no list block at all. Each
            // expression gets its own line two units deeper than the block, between an opening and
            // a closing line.
            if (stringFilter.expressionList.length > 0) {
                indent(sb, innerDepth + 1);
                int t17 = StringDecoder.translateTextGuard();
                sb.append(StringDecoder.translateText(3, (t17 * 3) % t17 == 0 ? "" : StringDecoder.translateText(62, "")));
                for (String value : stringFilter.expressionList) {
                    indent(sb, innerDepth + 2);
                    sb.append(value);
                    sb.append("\n");
                }
                int t18 = StringDecoder.translateTextGuard();
                sb.append(StringDecoder.translateText(3, (t18 * 2) % t18 == 0 ? "" : StringDecoder.translate(51, "")));
            }
            indent(sb, innerDepth);
            int t19 = StringDecoder.translateTextGuard();
            sb.append(StringDecoder.translateText(2, (t19 * 2) % t19 == 0 ? "" : StringDecoder.restoreLabel("", 82, 116)));
        }
        int t20 = StringDecoder.translateTextGuard();
        // The numeric filter nests at innerDepth, beside the string block. A null numberFilter
        // makes appendFilterClause return without output, so a clause with neither filter shows
        // only its names.
        appendFilterClause(sb, innerDepth, StringDecoder.translateText(5, (t20 * 4) % t20 != 0 ? StringDecoder.decodeLabel(90, 65, "") : ""), filterClause.numberFilter);
        // The closing line matches the opening indent, which keeps sibling clauses in formatBatch
        // aligned.
        indent(sb, depth);
        int t21 = StringDecoder.translateTextGuard();
        sb.append(StringDecoder.translateText(5, (t21 * 5) % t21 != 0 ? StringDecoder.decodeText(39, 104, "") : ""));
    }
}

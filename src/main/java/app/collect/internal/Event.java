/*
 * Reads and writes a flat message of 67 numbered fields: three repeated nested messages (fields 2
 * to 4), 63 optional scalars held as boxed values where null means absent, and one repeated int32
 * list (field 67). mergeFrom consumes tags until the input ends, storing each known field and
 * passing any other tag to the base class. writeTo emits every present field in ascending field
 * number and then the base class's data. computeSerializedSize adds up the same fields in the same
 * order, so its total equals what writeTo produces.
 */
package app.collect.internal;

import app.flags.ExtendableMessage;
import java.io.IOException;

import java.util.Arrays;

/** A bundle: what is uploaded for one app at a time, its events and user properties with the app's and the device's details. */
public final class Event extends ExtendableMessage<Event> {
    /**
     * Field 1, read from tag 8: 1 times 8 plus wire type 0 for a varint.
     */
    public Integer protocolVersion = null;
    /**
     * Fields 2 to 4 start as empty arrays so mergeFrom can extend them with Arrays.copyOf; writeTo
     * and computeSerializedSize skip a null array or a null element.
     */
    public EventMessage[] events = new EventMessage[0];
    public ScalarFieldsMessage[] userProperties = new ScalarFieldsMessage[0];
    public FilterResult[] filterResults = new FilterResult[0];
    /**
     * Fields 5 to 11 are int64 values held in Long, so null rather than 0 marks a field that was
     * never read or set; a stored 0 is still written.
     */
    public Long timestamp = null;
    public Long startTimestamp = null;
    public Long endTimestamp = null;
    public Long firstTimestamp = null;
    public Long previousTimestamp = null;
    public Long previousBundleStart = null;
    public Long previousBundleEnd = null;
    /**
     * Fields 12 to 24 are strings with wire type 2, so their tags run from 98 (12 × 8 + 2) to 194
     * (24 × 8 + 2).
     */
    public String platform = null;
    public String osVersion = null;
    public String deviceModel = null;
    public String model = null;
    public String manufacturer = null;
    public String brand = null;
    public String arch = null;
    public String carrier = null;
    public String network = null;
    public String country = null;
    public String region = null;
    public String language = null;
    public String locale = null;
    /**
     * timeZone and deviceCode are int32 fields 25 and 26, held as Integer under the same rule that
     * null means absent.
     */
    public Integer timeZone = null;
    public Integer deviceCode = null;
    public String deviceId = null;
    public String adId = null;
    /**
     * A boolean carried as an int32 varint: true goes out as 1 and false as 0.
     */
    public Boolean adTrackingLimited = null;
    public String appId = null;
    public String gmpAppId = null;
    public String appInstanceId = null;
    public String appName = null;
    public String appVersionName = null;
    public String appVersion = null;
    public String appStoreName = null;
    public Long appOpenCount = null;
    public Long sdkVersion = null;
    public String instanceToken = null;
    /**
     * Field 40 is an int32 held in Integer, unlike the Long fields 41 and 42 that follow, so it
     * uses readInt32 and writeInt32.
     */
    public Integer installTime = null;
    public Long minTimeBetweenEvents = null;
    public Long configVersion = null;
    public Integer sequenceIndex = null;
    public String bundleTag = null;
    public Integer featureVersion = null;
    public String clientId = null;
    public String userId = null;
    public String trackingId = null;
    public Long sessionId = null;
    public Long eventId = null;
    public String extra = null;
    public String extraData = null;
    public String tag = null;
    public Integer version = null;
    public Integer code = null;
    public String name = null;
    public String origin = null;
    public Long firstOpen = null;
    public Long lastOpen = null;
    public Integer flags = null;
    public String sdk = null;
    /**
     * Like adTrackingLimited, optOut is a boolean carried on an int32 varint, field 62.
     */
    public Boolean optOut = null;
    public Integer status = null;
    public Long creationTimestamp = null;
    public String packageName = null;
    public String fallbackId = null;
    /**
     * Field 67 keeps its values in a primitive array that grows by one element for each tag 536
     * read.
     */
    public int[] experimentIds = new int[0];

    public Event() {
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInputStream input) throws IOException {
        // The loop ends only when readTag returns 0 or the base class declines an unknown tag;
        // every known case breaks back here to read the next tag.
        while (true) {
            int wireTag = input.readTag();
            // Each label is the field number times 8 plus the wire type, 0 for varints and 2 for
            // strings and nested messages; case 130, for example, is 16 × 8 + 2, the string field
            // manufacturer.
            switch (wireTag) {
                case 0:
                    return this;
                // A scalar tag seen twice overwrites the first value, so the last occurrence on
                // the wire wins.
                case 8:
                    protocolVersion = input.readInt32();
                    break;
                case 18:
                    // A fresh EventMessage is filled by readMessage and then appended; three
                    // tag-18 entries leave events with length 3 in wire order, even when other
                    // fields arrive between them.
                    EventMessage item2 = new EventMessage();
                    input.readMessage(item2);
                    events = Arrays.copyOf(events, events.length + 1);
                    events[events.length - 1] = item2;
                    break;
                case 26:
                    ScalarFieldsMessage item3 = new ScalarFieldsMessage();
                    input.readMessage(item3);
                    userProperties = Arrays.copyOf(userProperties, userProperties.length + 1);
                    userProperties[userProperties.length - 1] = item3;
                    break;
                case 34:
                    FilterResult item4 = new FilterResult();
                    input.readMessage(item4);
                    filterResults = Arrays.copyOf(filterResults, filterResults.length + 1);
                    filterResults[filterResults.length - 1] = item4;
                    break;
                // Tags 40 to 88, rising by 8, are the int64 fields 5 to 11, each read as a varint.
                case 40:
                    timestamp = input.readInt64();
                    break;
                case 48:
                    startTimestamp = input.readInt64();
                    break;
                case 56:
                    endTimestamp = input.readInt64();
                    break;
                case 64:
                    firstTimestamp = input.readInt64();
                    break;
                case 72:
                    previousTimestamp = input.readInt64();
                    break;
                case 80:
                    previousBundleStart = input.readInt64();
                    break;
                case 88:
                    previousBundleEnd = input.readInt64();
                    break;
                // Tags 98 to 194, rising by 8, are the string fields 12 to 24.
                case 98:
                    platform = input.readString();
                    break;
                case 106:
                    osVersion = input.readString();
                    break;
                case 114:
                    deviceModel = input.readString();
                    break;
                case 122:
                    model = input.readString();
                    break;
                case 130:
                    manufacturer = input.readString();
                    break;
                case 138:
                    brand = input.readString();
                    break;
                case 146:
                    arch = input.readString();
                    break;
                case 154:
                    carrier = input.readString();
                    break;
                case 162:
                    network = input.readString();
                    break;
                case 170:
                    country = input.readString();
                    break;
                case 178:
                    region = input.readString();
                    break;
                case 186:
                    language = input.readString();
                    break;
                case 194:
                    locale = input.readString();
                    break;
                // Tags 200 and 208 are varint fields 25 and 26; 218 and 226 go back to strings at
                // fields 27 and 28.
                case 200:
                    timeZone = input.readInt32();
                    break;
                case 208:
                    deviceCode = input.readInt32();
                    break;
                case 218:
                    deviceId = input.readString();
                    break;
                case 226:
                    adId = input.readString();
                    break;
                // Any nonzero varint becomes true, so a stored 7 reads back as true and is written
                // again as 1.
                case 232:
                    adTrackingLimited = input.readInt32() != 0;
                    break;
                case 242:
                    appId = input.readString();
                    break;
                case 250:
                    gmpAppId = input.readString();
                    break;
                case 258:
                    appInstanceId = input.readString();
                    break;
                case 266:
                    appName = input.readString();
                    break;
                case 274:
                    appVersionName = input.readString();
                    break;
                case 282:
                    appVersion = input.readString();
                    break;
                case 290:
                    appStoreName = input.readString();
                    break;
                // Tags 296 and 304 are the int64 fields 37 and 38.
                case 296:
                    appOpenCount = input.readInt64();
                    break;
                case 304:
                    sdkVersion = input.readInt64();
                    break;
                case 314:
                    instanceToken = input.readString();
                    break;
                // Tag 320 is field 40, read as an int32 into installTime.
                case 320:
                    installTime = input.readInt32();
                    break;
                case 328:
                    minTimeBetweenEvents = input.readInt64();
                    break;
                case 336:
                    configVersion = input.readInt64();
                    break;
                // Tag 344 is the int32 field 43; 354 and 360 follow as the string field 44 and the
                // int32 field 45.
                case 344:
                    sequenceIndex = input.readInt32();
                    break;
                case 354:
                    bundleTag = input.readString();
                    break;
                case 360:
                    featureVersion = input.readInt32();
                    break;
                case 370:
                    clientId = input.readString();
                    break;
                case 378:
                    userId = input.readString();
                    break;
                case 386:
                    trackingId = input.readString();
                    break;
                case 392:
                    sessionId = input.readInt64();
                    break;
                case 400:
                    eventId = input.readInt64();
                    break;
                case 410:
                    extra = input.readString();
                    break;
                case 418:
                    extraData = input.readString();
                    break;
                case 426:
                    tag = input.readString();
                    break;
                // Tags 432 and 440 are the int32 fields 54 and 55.
                case 432:
                    version = input.readInt32();
                    break;
                case 440:
                    code = input.readInt32();
                    break;
                case 450:
                    name = input.readString();
                    break;
                case 458:
                    origin = input.readString();
                    break;
                case 464:
                    firstOpen = input.readInt64();
                    break;
                case 472:
                    lastOpen = input.readInt64();
                    break;
                case 480:
                    flags = input.readInt32();
                    break;
                case 490:
                    sdk = input.readString();
                    break;
                // Tag 496 is 62 × 8, the varint for optOut, turned into a Boolean the same way as
                // adTrackingLimited.
                case 496:
                    optOut = input.readInt32() != 0;
                    break;
                case 504:
                    status = input.readInt32();
                    break;
                case 512:
                    creationTimestamp = input.readInt64();
                    break;
                case 522:
                    packageName = input.readString();
                    break;
                case 530:
                    fallbackId = input.readString();
                    break;
                // Each experiment id arrives under its own tag 536 (67 × 8, varint) and is
                // appended, so ids 5, 9, 5 read in that order give {5, 9, 5}, duplicates kept.
                case 536:
                    experimentIds = Arrays.copyOf(experimentIds, experimentIds.length + 1);
                    experimentIds[experimentIds.length - 1] = input.readInt32();
                    break;
                // Any other tag goes to the base class; a false answer ends parsing and returns
                // the fields read so far.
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
        // Fields go out in ascending number, 1 through 67; a null scalar is skipped entirely,
        // while a value set to 0 is still written and reads back as a non-null 0.
        if (protocolVersion != null) {
            output.writeInt32(1, protocolVersion);
        }
        // Null elements are skipped, so an array {a, null, b} writes two field-2 messages, each
        // with its own length prefix.
        if (events != null) {
            for (EventMessage item : events) {
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (userProperties != null) {
            for (ScalarFieldsMessage item : userProperties) {
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        if (filterResults != null) {
            for (FilterResult item : filterResults) {
                if (item != null) {
                    output.writeMessage(4, item);
                }
            }
        }
        if (timestamp != null) {
            output.writeInt64(5, timestamp);
        }
        if (startTimestamp != null) {
            output.writeInt64(6, startTimestamp);
        }
        if (endTimestamp != null) {
            output.writeInt64(7, endTimestamp);
        }
        if (firstTimestamp != null) {
            output.writeInt64(8, firstTimestamp);
        }
        if (previousTimestamp != null) {
            output.writeInt64(9, previousTimestamp);
        }
        if (previousBundleStart != null) {
            output.writeInt64(10, previousBundleStart);
        }
        if (previousBundleEnd != null) {
            output.writeInt64(11, previousBundleEnd);
        }
        if (platform != null) {
            output.writeString(12, platform);
        }
        if (osVersion != null) {
            output.writeString(13, osVersion);
        }
        if (deviceModel != null) {
            output.writeString(14, deviceModel);
        }
        if (model != null) {
            output.writeString(15, model);
        }
        // From field 16 on, each tag takes two varint bytes instead of one because its value
        // passes 127; field 15's tag 122 is the last one that fits in a single byte.
        if (manufacturer != null) {
            output.writeString(16, manufacturer);
        }
        if (brand != null) {
            output.writeString(17, brand);
        }
        if (arch != null) {
            output.writeString(18, arch);
        }
        if (carrier != null) {
            output.writeString(19, carrier);
        }
        if (network != null) {
            output.writeString(20, network);
        }
        if (country != null) {
            output.writeString(21, country);
        }
        if (region != null) {
            output.writeString(22, region);
        }
        if (language != null) {
            output.writeString(23, language);
        }
        if (locale != null) {
            output.writeString(24, locale);
        }
        if (timeZone != null) {
            output.writeInt32(25, timeZone);
        }
        if (deviceCode != null) {
            output.writeInt32(26, deviceCode);
        }
        if (deviceId != null) {
            output.writeString(27, deviceId);
        }
        if (adId != null) {
            output.writeString(28, adId);
        }
        // Writes 1 or 0, whatever int value was first read, so the boolean round-trips but not the
        // original number.
        if (adTrackingLimited != null) {
            output.writeInt32(29, adTrackingLimited ? 1 : 0);
        }
        if (appId != null) {
            output.writeString(30, appId);
        }
        if (gmpAppId != null) {
            output.writeString(31, gmpAppId);
        }
        if (appInstanceId != null) {
            output.writeString(32, appInstanceId);
        }
        if (appName != null) {
            output.writeString(33, appName);
        }
        if (appVersionName != null) {
            output.writeString(34, appVersionName);
        }
        if (appVersion != null) {
            output.writeString(35, appVersion);
        }
        if (appStoreName != null) {
            output.writeString(36, appStoreName);
        }
        if (appOpenCount != null) {
            output.writeInt64(37, appOpenCount);
        }
        if (sdkVersion != null) {
            output.writeInt64(38, sdkVersion);
        }
        if (instanceToken != null) {
            output.writeString(39, instanceToken);
        }
        // installTime goes out through writeInt32 to match readInt32 in mergeFrom and
        // computeInt32Size below.
        if (installTime != null) {
            output.writeInt32(40, installTime);
        }
        if (minTimeBetweenEvents != null) {
            output.writeInt64(41, minTimeBetweenEvents);
        }
        if (configVersion != null) {
            output.writeInt64(42, configVersion);
        }
        if (sequenceIndex != null) {
            output.writeInt32(43, sequenceIndex);
        }
        if (bundleTag != null) {
            output.writeString(44, bundleTag);
        }
        if (featureVersion != null) {
            output.writeInt32(45, featureVersion);
        }
        if (clientId != null) {
            output.writeString(46, clientId);
        }
        if (userId != null) {
            output.writeString(47, userId);
        }
        if (trackingId != null) {
            output.writeString(48, trackingId);
        }
        if (sessionId != null) {
            output.writeInt64(49, sessionId);
        }
        if (eventId != null) {
            output.writeInt64(50, eventId);
        }
        if (extra != null) {
            output.writeString(51, extra);
        }
        if (extraData != null) {
            output.writeString(52, extraData);
        }
        if (tag != null) {
            output.writeString(53, tag);
        }
        if (version != null) {
            output.writeInt32(54, version);
        }
        if (code != null) {
            output.writeInt32(55, code);
        }
        if (name != null) {
            output.writeString(56, name);
        }
        if (origin != null) {
            output.writeString(57, origin);
        }
        if (firstOpen != null) {
            output.writeInt64(58, firstOpen);
        }
        if (lastOpen != null) {
            output.writeInt64(59, lastOpen);
        }
        if (flags != null) {
            output.writeInt32(60, flags);
        }
        if (sdk != null) {
            output.writeString(61, sdk);
        }
        if (optOut != null) {
            output.writeInt32(62, optOut ? 1 : 0);
        }
        if (status != null) {
            output.writeInt32(63, status);
        }
        if (creationTimestamp != null) {
            output.writeInt64(64, creationTimestamp);
        }
        if (packageName != null) {
            output.writeString(65, packageName);
        }
        if (fallbackId != null) {
            output.writeString(66, fallbackId);
        }
        // Not packed: each id gets its own tag, so three ids write three tag-and-value pairs.
        if (experimentIds != null) {
            for (int item : experimentIds) {
                output.writeInt32(67, item);
            }
        }
        // Base-class data is written last, after all 67 declared fields.
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class's share; each branch below mirrors a writeTo branch with the
        // same field number and type, and an enclosing message's length prefix depends on this
        // total matching the written bytes.
        int size = super.computeSerializedSize();
        // For protocolVersion 3 this adds 2: one tag byte plus one value byte.
        if (protocolVersion != null) {
            size += CodedOutputStream.computeInt32Size(1, protocolVersion);
        }
        if (events != null) {
            for (EventMessage item : events) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(2, item);
                }
            }
        }
        if (userProperties != null) {
            for (ScalarFieldsMessage item : userProperties) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(3, item);
                }
            }
        }
        if (filterResults != null) {
            for (FilterResult item : filterResults) {
                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(4, item);
                }
            }
        }
        // For a timestamp of 300 this adds 3: one tag byte plus two varint bytes, since 300
        // exceeds 127.
        if (timestamp != null) {
            size += CodedOutputStream.computeInt64Size(5, timestamp);
        }
        if (startTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(6, startTimestamp);
        }
        if (endTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(7, endTimestamp);
        }
        if (firstTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(8, firstTimestamp);
        }
        if (previousTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(9, previousTimestamp);
        }
        if (previousBundleStart != null) {
            size += CodedOutputStream.computeInt64Size(10, previousBundleStart);
        }
        if (previousBundleEnd != null) {
            size += CodedOutputStream.computeInt64Size(11, previousBundleEnd);
        }
        // String sizes count tag, length prefix and UTF-8 bytes: platform "abc" costs 1 + 1 + 3 =
        // 5 bytes.
        if (platform != null) {
            size += CodedOutputStream.computeStringSize(12, platform);
        }
        if (osVersion != null) {
            size += CodedOutputStream.computeStringSize(13, osVersion);
        }
        if (deviceModel != null) {
            size += CodedOutputStream.computeStringSize(14, deviceModel);
        }
        if (model != null) {
            size += CodedOutputStream.computeStringSize(15, model);
        }
        // manufacturer "abc" costs 2 + 1 + 3 = 6, one more than a field below 16, because tag 130
        // needs two bytes.
        if (manufacturer != null) {
            size += CodedOutputStream.computeStringSize(16, manufacturer);
        }
        if (brand != null) {
            size += CodedOutputStream.computeStringSize(17, brand);
        }
        if (arch != null) {
            size += CodedOutputStream.computeStringSize(18, arch);
        }
        if (carrier != null) {
            size += CodedOutputStream.computeStringSize(19, carrier);
        }
        if (network != null) {
            size += CodedOutputStream.computeStringSize(20, network);
        }
        if (country != null) {
            size += CodedOutputStream.computeStringSize(21, country);
        }
        if (region != null) {
            size += CodedOutputStream.computeStringSize(22, region);
        }
        if (language != null) {
            size += CodedOutputStream.computeStringSize(23, language);
        }
        if (locale != null) {
            size += CodedOutputStream.computeStringSize(24, locale);
        }
        if (timeZone != null) {
            size += CodedOutputStream.computeInt32Size(25, timeZone);
        }
        if (deviceCode != null) {
            size += CodedOutputStream.computeInt32Size(26, deviceCode);
        }
        if (deviceId != null) {
            size += CodedOutputStream.computeStringSize(27, deviceId);
        }
        if (adId != null) {
            size += CodedOutputStream.computeStringSize(28, adId);
        }
        // Sizes the same 1 or 0 that writeTo emits, so a true value always counts one value byte.
        if (adTrackingLimited != null) {
            size += CodedOutputStream.computeInt32Size(29, adTrackingLimited ? 1 : 0);
        }
        if (appId != null) {
            size += CodedOutputStream.computeStringSize(30, appId);
        }
        if (gmpAppId != null) {
            size += CodedOutputStream.computeStringSize(31, gmpAppId);
        }
        if (appInstanceId != null) {
            size += CodedOutputStream.computeStringSize(32, appInstanceId);
        }
        if (appName != null) {
            size += CodedOutputStream.computeStringSize(33, appName);
        }
        if (appVersionName != null) {
            size += CodedOutputStream.computeStringSize(34, appVersionName);
        }
        if (appVersion != null) {
            size += CodedOutputStream.computeStringSize(35, appVersion);
        }
        if (appStoreName != null) {
            size += CodedOutputStream.computeStringSize(36, appStoreName);
        }
        if (appOpenCount != null) {
            size += CodedOutputStream.computeInt64Size(37, appOpenCount);
        }
        if (sdkVersion != null) {
            size += CodedOutputStream.computeInt64Size(38, sdkVersion);
        }
        if (instanceToken != null) {
            size += CodedOutputStream.computeStringSize(39, instanceToken);
        }
        // Sized as int32 to match the writeInt32 call for field 40.
        if (installTime != null) {
            size += CodedOutputStream.computeInt32Size(40, installTime);
        }
        if (minTimeBetweenEvents != null) {
            size += CodedOutputStream.computeInt64Size(41, minTimeBetweenEvents);
        }
        if (configVersion != null) {
            size += CodedOutputStream.computeInt64Size(42, configVersion);
        }
        if (sequenceIndex != null) {
            size += CodedOutputStream.computeInt32Size(43, sequenceIndex);
        }
        if (bundleTag != null) {
            size += CodedOutputStream.computeStringSize(44, bundleTag);
        }
        if (featureVersion != null) {
            size += CodedOutputStream.computeInt32Size(45, featureVersion);
        }
        if (clientId != null) {
            size += CodedOutputStream.computeStringSize(46, clientId);
        }
        if (userId != null) {
            size += CodedOutputStream.computeStringSize(47, userId);
        }
        if (trackingId != null) {
            size += CodedOutputStream.computeStringSize(48, trackingId);
        }
        if (sessionId != null) {
            size += CodedOutputStream.computeInt64Size(49, sessionId);
        }
        if (eventId != null) {
            size += CodedOutputStream.computeInt64Size(50, eventId);
        }
        if (extra != null) {
            size += CodedOutputStream.computeStringSize(51, extra);
        }
        if (extraData != null) {
            size += CodedOutputStream.computeStringSize(52, extraData);
        }
        if (tag != null) {
            size += CodedOutputStream.computeStringSize(53, tag);
        }
        if (version != null) {
            size += CodedOutputStream.computeInt32Size(54, version);
        }
        if (code != null) {
            size += CodedOutputStream.computeInt32Size(55, code);
        }
        if (name != null) {
            size += CodedOutputStream.computeStringSize(56, name);
        }
        if (origin != null) {
            size += CodedOutputStream.computeStringSize(57, origin);
        }
        if (firstOpen != null) {
            size += CodedOutputStream.computeInt64Size(58, firstOpen);
        }
        if (lastOpen != null) {
            size += CodedOutputStream.computeInt64Size(59, lastOpen);
        }
        if (flags != null) {
            size += CodedOutputStream.computeInt32Size(60, flags);
        }
        if (sdk != null) {
            size += CodedOutputStream.computeStringSize(61, sdk);
        }
        if (optOut != null) {
            size += CodedOutputStream.computeInt32Size(62, optOut ? 1 : 0);
        }
        if (status != null) {
            size += CodedOutputStream.computeInt32Size(63, status);
        }
        if (creationTimestamp != null) {
            size += CodedOutputStream.computeInt64Size(64, creationTimestamp);
        }
        if (packageName != null) {
            size += CodedOutputStream.computeStringSize(65, packageName);
        }
        if (fallbackId != null) {
            size += CodedOutputStream.computeStringSize(66, fallbackId);
        }
        // Each id adds its own two-byte tag 536 plus the value's varint: ids {1, 2} add 2 × (2 +
        // 1) = 6 bytes.
        if (experimentIds != null) {
            for (int item : experimentIds) {
                size += CodedOutputStream.computeInt32Size(67, item);
            }
        }
        // This total covers only this message's fields and base data; no outer tag or length is
        // included.
        return size;
    }
}

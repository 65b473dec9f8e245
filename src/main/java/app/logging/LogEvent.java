/*
 * Carries one log event as a SafeParcelable so it can cross a process boundary. Fields 2 to 9 hold
 * the logger context, raw payload, id and tag arrays, payload chunks, upload flag and experiment
 * tokens. LogEventCreator reads those ids back into the first constructor, and writeToParcel
 * writes them in id order. ClearcutLogger uses the second constructor, which also keeps in-memory
 * event metadata. The metadata and both payload sources are not parcel fields, so they come back
 * null after a parcel round trip.
 */
package app.logging;

import app.flags.EventMetadata;
import app.flags.LoggerContext;
import experiments.tokens.ExperimentTokens;
import util.text.codec.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

/**
 * Id 1 is reserved and has no field; if a parcel carries it, the creator's default branch skips
 * it.
 */
@SafeParcelable.Class(creator = "LogEventParcelableCreator")
@SafeParcelable.Reserved({1})
public final class LogEvent extends AbstractSafeParcelable {

	public static final Parcelable.Creator<LogEvent> CREATOR = new LogEventCreator();

	@Field(id = 4)
	public int[] eventIds;

	@Field(id = 9)
	public ExperimentTokens[] extensions;

	@Field(id = 6)
	public int[] sourceIndices;

	@Field(id = 5)
	public String[] tags;

	@Field(id = 2)
	public LoggerContext eventInfo;

	@Field(id = 7)
	public byte[][] payloadChunks;

	// If a parcel lacks id 8 this defaults to true, and LogEventCreator starts from the same
	// value.
	@Field(defaultValue = "true", id = 8)
	public boolean shouldUpload;

	@Field(id = 3)
	public byte[] payload;

	// The three fields below have no @Field id, so writeToParcel never writes them, and the parcel
	// constructor sets them to null.
	public final ClearcutLogger.PayloadSource fallbackSource;

	public final EventMetadata eventMetadata;

	public final ClearcutLogger.PayloadSource payloadSource;


	// The parameter ids match the @Field ids. LogEventCreator passes its decoded values here, with
	// null for missing fields and true for a missing shouldUpload.
	@Constructor
	public LogEvent(
			@Param(id = 2) LoggerContext loggerContext,
			@Param(id = 3) byte[] payload,
			@Param(id = 4) int[] eventIds,
			@Param(id = 5) String[] tags,
			@Param(id = 6) int[] sourceIndices,
			@Param(id = 7) byte[][] payloadChunks,
			@Param(id = 8) boolean shouldUpload,
			@Param(id = 9) ExperimentTokens[] extensionTokens) {
		this.eventInfo = loggerContext;
		this.payload = payload;
		this.eventIds = eventIds;
		this.tags = tags;
		this.eventMetadata = null;
		this.payloadSource = null;
		this.fallbackSource = null;
		this.sourceIndices = sourceIndices;
		this.payloadChunks = payloadChunks;
		this.extensions = extensionTokens;
		this.shouldUpload = shouldUpload;
	}

	// Sets eventInfo, eventMetadata and shouldUpload; every array field and both payload sources
	// are null afterwards. For such an event, writeToParcel emits only ids 2 and 8, and id 2 only
	// when the context is non-null.
	public LogEvent(LoggerContext context, EventMetadata event, ClearcutLogger.PayloadSource payload, int[] eventIds, int[] eventExtensions, boolean shouldUpload) {
		this.eventInfo = context;
		this.eventMetadata = event;
		this.payloadSource = null;
		this.fallbackSource = null;
		this.eventIds = null;
		this.tags = null;
		this.sourceIndices = null;
		this.payloadChunks = null;
		this.extensions = null;
		this.shouldUpload = shouldUpload;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object instanceof LogEvent) {
			LogEvent logEvent = (LogEvent) object;
			// Arrays are compared by content, and payloadChunks is compared element by element
			// through deepEquals. The context, metadata and payload sources are compared with
			// their own equals, with null matching null.
			if (
					Objects.equal(this.eventInfo, logEvent.eventInfo)
							&& Arrays.equals(this.payload, logEvent.payload)
							&& Arrays.equals(this.eventIds, logEvent.eventIds)
							&& Arrays.equals(this.tags, logEvent.tags)
							&& Objects.equal(this.eventMetadata, logEvent.eventMetadata)
							&& Objects.equal(this.payloadSource, logEvent.payloadSource)
							&& Objects.equal(this.fallbackSource, logEvent.fallbackSource)
							&& Arrays.equals(this.sourceIndices, logEvent.sourceIndices)
							&& Arrays.deepEquals(this.payloadChunks, logEvent.payloadChunks)
							&& Arrays.equals(this.extensions, logEvent.extensions)
							&& this.shouldUpload == logEvent.shouldUpload) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.eventInfo, this.payload, this.eventIds, this.tags, this.eventMetadata, this.payloadSource, this.fallbackSource, this.sourceIndices, this.payloadChunks, this.extensions, Boolean.valueOf(this.shouldUpload));
	}

	@Override
	public final String toString() {
		int seed;
		// Each label comes from StringDecoder. Payload bytes become text in the platform default
		// charset, and null arrays and a null payload print as null.
		StringBuilder append = new StringBuilder(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*5)%seed != 0? StringDecoder.decodeSpare(26,18,""):"",3,77)).append(eventInfo);
		append.append(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*4) % seed != 0 ? StringDecoder.decodeAlternate("", 5) : "",3,11)).append(this.payload == null ? null : new String(this.payload));
		append.append(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*4) % seed != 0 ? StringDecoder.decodeReserve(37, 31, ""):"",3,8)).append(Arrays.toString(this.eventIds));
		append.append(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*2)%seed == 0? "" : StringDecoder.decodeField("", 2, 99),2,19)).append(Arrays.toString(this.tags));
		append.append(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*2)%seed == 0? "" : StringDecoder.decodeReserve(47, 57, ""),4,13)).append(this.eventMetadata);
		append.append(StringDecoder.decodeField((((seed = StringDecoder.eventSeed())*5) % seed) != 0? StringDecoder.decodeBackup("",88,87):"",4,9)).append(this.payloadSource);
		append.append(StringDecoder.decodeField((((seed = StringDecoder.eventSeed())*4) % seed) != 0? StringDecoder.decodeField("",121,70):"",2,15)).append(this.fallbackSource);
		append.append(StringDecoder.decodeField((((seed = StringDecoder.eventSeed())*5) % seed) != 0? StringDecoder.decodeField("",93,1):"",1,8)).append(Arrays.toString(this.sourceIndices));
		append.append(StringDecoder.decodeField((((seed = StringDecoder.eventSeed())*4) % seed) != 0? StringDecoder.decodeReserve(120, 111, ""):"",5,56)).append(Arrays.toString(this.payloadChunks));
		append.append(StringDecoder.decodeField((((seed = StringDecoder.eventSeed())*3%seed) != 0?StringDecoder.decodeField("",93,107):""),1,92)).append(Arrays.toString(this.extensions));
		append.append(StringDecoder.decodeField(((seed = StringDecoder.eventSeed())*3) % seed != 0? StringDecoder.decodeReserve(118, 76, ""):"",2,19)).append(this.shouldUpload);
		append.append("");
		return append.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
		// The flags argument i is passed on to the nested context and tokens. Passing false for
		// writeNull leaves null fields out entirely, and the creator then keeps its null defaults.
		SafeParcelWriter.writeParcelable(parcel, 2, this.eventInfo, i, false);
		SafeParcelWriter.writeByteArray(parcel, 3, this.payload, false);
		SafeParcelWriter.writeIntArray(parcel, 4, this.eventIds, false);
		SafeParcelWriter.writeStringArray(parcel, 5, this.tags, false);
		SafeParcelWriter.writeIntArray(parcel, 6, this.sourceIndices, false);
		SafeParcelWriter.writeByteArrayArray(parcel, 7, this.payloadChunks, false);
		SafeParcelWriter.writeBoolean(parcel, 8, this.shouldUpload);
		// Each token is written through its own writeToParcel, and the creator reads them back
		// with ExperimentTokens.CREATOR.
		SafeParcelWriter.writeTypedArray(parcel, 9, this.extensions, i, false);
		SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
	}
}

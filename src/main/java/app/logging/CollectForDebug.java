/*
 * Parcelable value that holds three debug-collection settings: an enabled flag, a maximum event
 * count and a timeout in milliseconds. writeToParcel stores them as SafeParcelable fields 1, 2 and
 * 3, and CREATOR is the object Android calls to rebuild instances from a parcel. equals and
 * hashCode use the same three values, so equal objects hash alike.
 */
package app.logging;

import util.text.codec.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "CollectForDebugParcelableCreator")
public final class CollectForDebug extends AbstractSafeParcelable {

	public static final Parcelable.Creator<CollectForDebug> CREATOR = new FormatResult();

	@Field(defaultValue = "false", id = 1)
	public final boolean enabled;

	@Field(id = 2)
	public final long maxEvents;

	@Field(id = 3)
	public final long timeoutMillis;

	/**
	 * Arguments come in the order enabled, timeout, maxEvents, unlike the field ids, where
	 * maxEvents is 2 and timeoutMillis is 3. Callers must pass the timeout second.
	 */
	@Constructor
	public CollectForDebug(
			@Param(id = 1) boolean enabled,
			@Param(id = 3) long timeoutMillis,
			@Param(id = 2) long maxEvents) {
		this.enabled = enabled;
		this.timeoutMillis = timeoutMillis;
		this.maxEvents = maxEvents;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean result;
		if (this == obj) {
			return true;
		}

		if (obj instanceof CollectForDebug) {
			CollectForDebug collectForDebug = (CollectForDebug) obj;
			result = this.enabled == collectForDebug.enabled && this.timeoutMillis == collectForDebug.timeoutMillis && this.maxEvents == collectForDebug.maxEvents;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.enabled, this.timeoutMillis, this.maxEvents);
	}

	@Override
	public final String toString() {
		// The labels come from StringDecoder, and the result reads label, enabled, label,
		// timeoutMillis, label, maxEvents.
		int seed;
		StringBuilder append = new StringBuilder(
				StringDecoder.decodeLabel(3, (seed = StringDecoder.debugSeed())*3%seed==0?
						"":
						StringDecoder.decodeField("", 1, 58)
				)).append(this.enabled);

		seed = StringDecoder.debugSeed();
		append.append(
				StringDecoder.decodeLabel(1,
						(seed*3) % seed == 0 ? "" :
								StringDecoder.decodeNotice(96, 50, "")
				)).append(this.timeoutMillis);

		seed = StringDecoder.debugSeed();
		append.append(
				StringDecoder.decodeLabel(5, seed*2%seed != 0?
						StringDecoder.decodeNotice(112,25,""):
						""));
		append.append(this.maxEvents);
		append.append("");

		return append.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int bundle) {
		// beginObjectHeader reserves a length slot and finishObjectHeader fills it in, so a reader
		// can find the object's end and skip ids it does not know.
		int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
		// Id 2 carries maxEvents and id 3 carries timeoutMillis, matching the @Field ids rather
		// than the constructor's argument order.
		SafeParcelWriter.writeLong(parcel, 2, this.maxEvents);
		SafeParcelWriter.writeLong(parcel, 3, this.timeoutMillis);
		SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
	}
}

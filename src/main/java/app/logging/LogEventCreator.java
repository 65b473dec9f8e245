/*
 * Rebuilds a LogEvent from a parcel written by LogEvent.writeToParcel. It reads the object header
 * to learn where the object ends, then loops over field headers. It decodes ids 2 to 9 into locals
 * and skips every other id, including the reserved 1. Fields absent from the parcel stay null,
 * except shouldUpload, which stays true.
 */
package app.logging;

import app.flags.LoggerContext;
import experiments.tokens.ExperimentTokens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LogEventCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
		boolean shouldUpload = true;
		ExperimentTokens[] extensions = null;
		byte[][] payloadChunks = null;
		int[] sourceIndices = null;
		String[] tags = null;
		int[] eventIds = null;
		byte[] payload = null;
		LoggerContext loggerContext = null;
		while (parcel.dataPosition() < validateObjectHeader) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 2:
					loggerContext = SafeParcelReader.createParcelable(parcel, readHeader, LoggerContext.CREATOR);
					break;
				case 3:
					payload = SafeParcelReader.createByteArray(parcel, readHeader);
					break;
				case 4:
					eventIds = SafeParcelReader.createIntArray(parcel, readHeader);
					break;
				case 5:
					tags = SafeParcelReader.createStringArray(parcel, readHeader);
					break;
				case 6:
					sourceIndices = SafeParcelReader.createIntArray(parcel, readHeader);
					break;
				case 7:
					payloadChunks = SafeParcelReader.createByteArrayArray(parcel, readHeader);
					break;
				case 8:
					shouldUpload = SafeParcelReader.readBoolean(parcel, readHeader);
					break;
				case 9:
					extensions = SafeParcelReader.createTypedArray(parcel, readHeader, ExperimentTokens.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		// Throws SafeParcelReader.ParseException unless reading stopped exactly at the end given
		// by the header.
		SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
		return new LogEvent(loggerContext, payload, eventIds, tags, sourceIndices, payloadChunks, shouldUpload, extensions);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LogEvent[size];
	}
}

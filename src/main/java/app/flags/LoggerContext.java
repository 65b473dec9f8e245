/*
 * An immutable logging context of nine fields that crosses process boundaries in the
 * SafeParcelable format. Each field has a fixed id from 2 to 10, and id 1 is reserved.
 * writeToParcel writes the fields in id order, and LoggerContextCreator reads them back into the
 * id-ordered constructor. The first constructor is for direct use: it requires a packageName,
 * derives both boolean fields from one flag and takes the priority as a Priority. equals and
 * hashCode cover the same nine fields, so they agree. toString joins the fields with commas behind
 * labels from StringDecoder.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import util.text.decoding.StringDecoder;

@SafeParcelable.Class(creator = "PlayLoggerContextCreator")
@SafeParcelable.Reserved({1})
public final class LoggerContext extends AbstractSafeParcelable {
    // Android locates a Parcelable's creator through this public static field named CREATOR.
    public static final Parcelable.Creator<LoggerContext> CREATOR = new LoggerContextCreator();
    @SafeParcelable.Field(id = 8)
    public final String loggingClient;
    @SafeParcelable.Field(id = 9)
    public final boolean anonymousLogging;
    // This default of true matches the creator's fallback when id 7 is absent from the parcel.
    @SafeParcelable.Field(defaultValue = "true", id = 7)
    public final boolean loggingEnabled;
    @SafeParcelable.Field(id = 10)
    public final int logPriority;
    @SafeParcelable.Field(id = 6)
    public final String loggingId;
    @SafeParcelable.Field(id = 5)
    public final String uploadAccountName;
    @SafeParcelable.Field(id = 4)
    public final int logSourceId;
    @SafeParcelable.Field(id = 3)
    public final int versionCode;
    @SafeParcelable.Field(id = 2)
    public final String packageName;

    // A single flag sets both booleans to opposite values: true gives anonymousLogging true and
    // loggingEnabled false. A null packageName throws through checkNotNull. logPriority2 must be
    // non-null because its value field is read. Here loggingClient comes fourth, unlike in the
    // parcel constructor.
    public LoggerContext(String packageName2, int versionCode2, int logSourceId2, String loggingClient2, String uploadAccountName2, String loggingId2, boolean logAndroidId, Priority logPriority2) {
        this.packageName = (String) Preconditions.checkNotNull(packageName2);
        this.versionCode = versionCode2;
        this.logSourceId = logSourceId2;
        this.loggingClient = loggingClient2;
        this.uploadAccountName = uploadAccountName2;
        this.loggingId = loggingId2;
        this.loggingEnabled = !logAndroidId;
        this.anonymousLogging = logAndroidId;
        this.logPriority = logPriority2.value;
    }

    @SafeParcelable.Constructor
    public LoggerContext(@SafeParcelable.Param(id = 2) String packageName2, @SafeParcelable.Param(id = 3) int versionCode2, @SafeParcelable.Param(id = 4) int logSourceId2, @SafeParcelable.Param(id = 5) String uploadAccountName2, @SafeParcelable.Param(id = 6) String loggingId2, @SafeParcelable.Param(id = 7) boolean loggingEnabled2, @SafeParcelable.Param(id = 8) String loggingClient2, @SafeParcelable.Param(id = 9) boolean anonymousLogging2, @SafeParcelable.Param(id = 10) int logPriority2) {
        this.packageName = packageName2;
        this.versionCode = versionCode2;
        this.logSourceId = logSourceId2;
        this.uploadAccountName = uploadAccountName2;
        this.loggingId = loggingId2;
        this.loggingEnabled = loggingEnabled2;
        this.loggingClient = loggingClient2;
        this.anonymousLogging = anonymousLogging2;
        this.logPriority = logPriority2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoggerContext)) {
            return false;
        }
        LoggerContext loggerContext = (LoggerContext) o;
        // Strings are compared with null-safe Objects.equal; a difference in any of the nine
        // fields returns false.
        if (!Objects.equal(this.packageName, loggerContext.packageName) || this.versionCode != loggerContext.versionCode || this.logSourceId != loggerContext.logSourceId || !Objects.equal(this.loggingClient, loggerContext.loggingClient) || !Objects.equal(this.uploadAccountName, loggerContext.uploadAccountName) || !Objects.equal(this.loggingId, loggerContext.loggingId) || this.loggingEnabled != loggerContext.loggingEnabled || this.anonymousLogging != loggerContext.anonymousLogging || this.logPriority != loggerContext.logPriority) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal contexts get equal hashes.
        return Objects.hashCode(this.packageName, Integer.valueOf(this.versionCode), Integer.valueOf(this.logSourceId), this.loggingClient, this.uploadAccountName, this.loggingId, Boolean.valueOf(this.loggingEnabled), Boolean.valueOf(this.anonymousLogging), Integer.valueOf(this.logPriority));
    }

    @Override
    public final String toString() {
        // Each field follows a label and, except the last, is followed by a comma. A fresh seed is
        // read for every label. A null string field prints as "null".
        StringBuilder sb = new StringBuilder();
        int seed = StringDecoder.seedFive();
        StringBuilder append = sb.append(StringDecoder.suffix(5, seed * 4 % seed == 0 ? "" : StringDecoder.obscure(76, 120, "")));
        int seed2 = StringDecoder.seedFive();
        StringBuilder append2 = append.append(StringDecoder.suffix(4, seed2 * 3 % seed2 != 0 ? StringDecoder.mask(82, 1, "") : "")).append(this.packageName).append(',');
        int seed3 = StringDecoder.seedFive();
        StringBuilder append3 = append2.append(StringDecoder.suffix(3, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.mask(114, 109, ""))).append(this.versionCode).append(',');
        int seed4 = StringDecoder.seedFive();
        StringBuilder append4 = append3.append(StringDecoder.suffix(4, seed4 * 3 % seed4 == 0 ? "" : StringDecoder.obscure(100, 41, ""))).append(this.logSourceId).append(',');
        int seed5 = StringDecoder.seedFive();
        StringBuilder append5 = append4.append(StringDecoder.suffix(3, seed5 * 3 % seed5 != 0 ? StringDecoder.decorate("", 43, 81) : "")).append(this.loggingClient).append(',');
        int seed6 = StringDecoder.seedFive();
        StringBuilder append6 = append5.append(StringDecoder.suffix(1, seed6 * 3 % seed6 == 0 ? "" : StringDecoder.suffix(69, ""))).append(this.uploadAccountName).append(',');
        int seed7 = StringDecoder.seedFive();
        StringBuilder append7 = append6.append(StringDecoder.suffix(5, seed7 * 5 % seed7 == 0 ? "" : StringDecoder.transform("", 70, 67))).append(this.loggingId).append(',');
        int seed8 = StringDecoder.seedFive();
        StringBuilder append8 = append7.append(StringDecoder.suffix(4, seed8 * 4 % seed8 != 0 ? StringDecoder.mask(107, 17, "") : "")).append(this.loggingEnabled).append(',');
        int seed9 = StringDecoder.seedFive();
        StringBuilder append9 = append8.append(StringDecoder.suffix(4, seed9 * 3 % seed9 != 0 ? StringDecoder.obscure(30, 104, "") : "")).append(this.anonymousLogging).append(',');
        int seed10 = StringDecoder.seedFive();
        return append9.append(StringDecoder.suffix(4, seed10 * 5 % seed10 == 0 ? "" : StringDecoder.suffix(93, ""))).append(this.logPriority).append("").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader then
        // fills in the total length, which the creator uses as its read limit.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // With false, a null string is left out rather than written, and the reader then keeps its
        // null default.
        SafeParcelWriter.writeString(out, 2, this.packageName, false);
        SafeParcelWriter.writeInt(out, 3, this.versionCode);
        SafeParcelWriter.writeInt(out, 4, this.logSourceId);
        SafeParcelWriter.writeString(out, 5, this.uploadAccountName, false);
        SafeParcelWriter.writeString(out, 6, this.loggingId, false);
        SafeParcelWriter.writeBoolean(out, 7, this.loggingEnabled);
        SafeParcelWriter.writeString(out, 8, this.loggingClient, false);
        SafeParcelWriter.writeBoolean(out, 9, this.anonymousLogging);
        SafeParcelWriter.writeInt(out, 10, this.logPriority);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}

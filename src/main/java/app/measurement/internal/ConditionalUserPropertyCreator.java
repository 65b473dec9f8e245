/*
 * Rebuilds a ConditionalPropertyRecord from the safe-parcelable data written by its writeToParcel.
 * It first reads the object header to learn where the object ends. It then loops over tagged
 * fields in whatever order they appear, dispatching on the field id and keeping defaults for any
 * field not present. Finally it passes every value to the annotated constructor.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of {@link android.os.Parcelable.Creator} for {@link
 * ConditionalPropertyRecord}.
 */
public final class ConditionalUserPropertyCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // The returned value is the end position of this object in the parcel, which bounds the loop
    // below.
    int size = SafeParcelReader.validateObjectHeader(in);
    String name = null;
    String origin = null;
    UserAttributeParcel value = null;
    long creationTimestamp = 0;
    boolean active = false;
    String triggerEventName = null;
    EventParcel triggerEvent = null;
    long triggerTimeout = 0;
    EventParcel timedOutEvent = null;
    long timeToLive = 0;
    EventParcel expiredEvent = null;
    // Each pass consumes one field header plus its payload, so dataPosition moves forward until it
    // reaches the object's end.
    while (in.dataPosition() < size) {
      int parameter = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(parameter)) {
        case 2:
          name = SafeParcelReader.createString(in, parameter);
          break;
        case 3:
          origin = SafeParcelReader.createString(in, parameter);
          break;
        case 4:
          value =
              SafeParcelReader.createParcelable(in, parameter, UserAttributeParcel.CREATOR);
          break;
        case 5:
          creationTimestamp = SafeParcelReader.readLong(in, parameter);
          break;
        case 6:
          active = SafeParcelReader.readBoolean(in, parameter);
          break;
        case 7:
          triggerEventName = SafeParcelReader.createString(in, parameter);
          break;
        case 8:
          triggerEvent =
              SafeParcelReader.createParcelable(in, parameter, EventParcel.CREATOR);
          break;
        case 9:
          triggerTimeout = SafeParcelReader.readLong(in, parameter);
          break;
        case 10:
          timedOutEvent =
              SafeParcelReader.createParcelable(in, parameter, EventParcel.CREATOR);
          break;
        case 11:
          timeToLive = SafeParcelReader.readLong(in, parameter);
          break;
        case 12:
          expiredEvent =
              SafeParcelReader.createParcelable(in, parameter, EventParcel.CREATOR);
          break;
        // Ids not listed here are skipped using the length in their header, so a parcel carrying
        // extra fields still decodes.
        default:
          SafeParcelReader.skipUnknownField(in, parameter);
          break;
      }
    }
    // Throws if the reads did not land exactly on the end recorded in the header, which rejects a
    // malformed parcel.
    SafeParcelReader.ensureAtEnd(in, size);
    return new ConditionalPropertyRecord(name, origin, value, creationTimestamp, active,
        triggerEventName, triggerEvent, triggerTimeout, timedOutEvent, timeToLive,
        expiredEvent);
  }

  @Override
  public final Object[] newArray(int size) {
    // A typed array, so Parcel can fill it with ConditionalPropertyRecord instances.
    return new ConditionalPropertyRecord[size];
  }

}

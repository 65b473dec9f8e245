/*
 * Carries one conditional user property across a Parcel boundary as a safe-parcelable: the
 * attribute value, its creation time and active flag, a trigger event name with a timeout, a time
 * to live, and three event records. writeToParcel writes each field under a numeric id from 2 to
 * 12, and ConditionalUserPropertyCreator reads the fields back by the same ids. The id on a field
 * annotation, its constructor parameter, its writer call and its reader case must therefore all
 * agree. The copy constructor and the annotated constructor are the two ways to build a record.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A parcelable conditional user property.
 */
@SafeParcelable.Class(creator = "ConditionalUserPropertyParcelCreator")
public final class ConditionalPropertyRecord
    extends
    AbstractSafeParcelable {

  /**
   * Android finds the unmarshalling factory through this static field, and decoding is handed to
   * ConditionalUserPropertyCreator.
   */
  public static final Parcelable.Creator<ConditionalPropertyRecord> CREATOR = new ConditionalUserPropertyCreator();

  /**
   * Ids start at 2, and the same numbers tag the values inside the parcel. Renumbering a field
   * breaks reading of any parcel written with the old id.
   */
  @SafeParcelable.Field(id = 2)
  public String name;

  @SafeParcelable.Field(id = 3)
  public String origin;

  @SafeParcelable.Field(id = 4)
  public UserAttributeParcel value;

  @SafeParcelable.Field(id = 5)
  public long creationTimestamp;

  @SafeParcelable.Field(id = 6)
  public boolean active;

  @SafeParcelable.Field(id = 7)
  public String triggerEventName;

  @SafeParcelable.Field(id = 8)
  public EventParcel triggerEvent;

  @SafeParcelable.Field(id = 9)
  public long triggerTimeout;

  @SafeParcelable.Field(id = 10)
  public EventParcel timedOutEvent;

  @SafeParcelable.Field(id = 11)
  public long timeToLive;

  @SafeParcelable.Field(id = 12)
  public EventParcel expiredEvent;

  /**
   * Constructs a new {@link ConditionalPropertyRecord} by copying from an existing
   * {@link ConditionalPropertyRecord}.
   */
  public ConditionalPropertyRecord(ConditionalPropertyRecord conditionalUserProperty) {
    // A null source is rejected with a NullPointerException before any field is read.
    Preconditions.checkNotNull(conditionalUserProperty);
    this.name = conditionalUserProperty.name;
    this.origin = conditionalUserProperty.origin;
    // Only references are copied. The value and the three EventParcel fields stay shared with the
    // source, so changes to those objects are visible through both records.
    this.value = conditionalUserProperty.value;
    this.creationTimestamp = conditionalUserProperty.creationTimestamp;
    this.active = conditionalUserProperty.active;
    this.triggerEventName = conditionalUserProperty.triggerEventName;
    this.triggerEvent = conditionalUserProperty.triggerEvent;
    this.triggerTimeout = conditionalUserProperty.triggerTimeout;
    this.timedOutEvent = conditionalUserProperty.timedOutEvent;
    this.timeToLive = conditionalUserProperty.timeToLive;
    this.expiredEvent = conditionalUserProperty.expiredEvent;
  }

  /**
   * The creator calls this after reading the parcel. Fields that were absent from the parcel
   * arrive as null, 0 or false.
   */
  @SafeParcelable.Constructor
  public ConditionalPropertyRecord(
      @SafeParcelable.Param(id = 2) String name,
      @SafeParcelable.Param(id = 3) String origin,
      @SafeParcelable.Param(id = 4) UserAttributeParcel value,
      @SafeParcelable.Param(id = 5) long creationTimestamp,
      @SafeParcelable.Param(id = 6) boolean active,
      @SafeParcelable.Param(id = 7) String triggerEventName,
      @SafeParcelable.Param(id = 8) EventParcel triggerEvent,
      @SafeParcelable.Param(id = 9) long triggerTimeout,
      @SafeParcelable.Param(id = 10) EventParcel timedOutEvent,
      @SafeParcelable.Param(id = 11) long timeToLive,
      @SafeParcelable.Param(id = 12) EventParcel expiredEvent) {
    this.name = name;
    this.origin = origin;
    this.value = value;
    this.creationTimestamp = creationTimestamp;
    this.active = active;
    this.triggerEventName = triggerEventName;
    this.triggerEvent = triggerEvent;
    this.triggerTimeout = triggerTimeout;
    this.timedOutEvent = timedOutEvent;
    this.timeToLive = timeToLive;
    this.expiredEvent = expiredEvent;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // beginObjectHeader reserves a length slot and returns its position. finishObjectHeader later
    // fills in the byte length, so a reader can find where this object ends.
    int size = SafeParcelWriter.beginObjectHeader(out);
    // With writeNull false, a null string or parcelable is left out of the parcel entirely, and
    // the reader then keeps its null default.
    SafeParcelWriter.writeString(out, 2, this.name, false);
    SafeParcelWriter.writeString(out, 3, this.origin, false);
    // Nested parcelables get the same flags, so they are written under the caller's write mode.
    SafeParcelWriter.writeParcelable(out, 4, this.value, flags, false);
    SafeParcelWriter.writeLong(out, 5, this.creationTimestamp);
    SafeParcelWriter.writeBoolean(out, 6, this.active);
    SafeParcelWriter.writeString(out, 7, this.triggerEventName, false);
    SafeParcelWriter.writeParcelable(out, 8, this.triggerEvent, flags, false);
    SafeParcelWriter.writeLong(out, 9, this.triggerTimeout);
    SafeParcelWriter.writeParcelable(out, 10, this.timedOutEvent, flags, false);
    SafeParcelWriter.writeLong(out, 11, this.timeToLive);
    SafeParcelWriter.writeParcelable(out, 12, this.expiredEvent, flags, false);
    SafeParcelWriter.finishObjectHeader(out, size);
  }
}

/*
 * Parcelable wrapper around a Bundle of event parameters, written under field id 2 with id 1
 * reserved. Typed getters read straight from the wrapped bundle, iteration walks its keys through
 * BundleKeyIterator, and writeToParcel serializes a copy made by copyBundle rather than the live
 * bundle.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Iterator;

@SafeParcelable.Class(creator = "EventParamsCreator")
@SafeParcelable.Reserved({1})
public final class EventParams extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();

    @SafeParcelable.Field(getter = "z", id = 2)
    public final Bundle bundle;

    @SafeParcelable.Constructor
    public EventParams(@SafeParcelable.Param(id = 2) Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    // Bundle.getLong returns 0 for a missing key or a value of another type, so this never returns
    // null; getDouble below likewise gives 0.0.
    public final Long getLong(String str) {
        return Long.valueOf(this.bundle.getLong(str));
    }

    public final Double getDouble(String str) {
        return Double.valueOf(this.bundle.getDouble(str));
    }

    public final String getString(String str) {
        return this.bundle.getString(str);
    }

    public final int size() {
        return this.bundle.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The copy is what the parcel writer receives, so the wrapped bundle itself is never
        // handed to it.
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

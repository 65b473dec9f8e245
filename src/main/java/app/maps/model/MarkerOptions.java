/*
 * Parcelable set of marker properties sent across binder as safe-parcel fields 2 through 15, with
 * id 1 reserved. The no-argument constructor fills in defaults for later setting. The annotated
 * constructor takes one parameter per field id and rebuilds the icon holder from a raw binder.
 * writeToParcel writes every field under the same ids, and setPosition returns this so calls can
 * chain. The annotation ids, the constructor parameters and writeToParcel must stay in step, or a
 * field is read into the wrong slot.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.maps.model.LatLng;

import app.lifecycle.delegate.RemoteCreator;

@SafeParcelable.Class(
        creator = "MarkerOptionsCreator"
)
@SafeParcelable.Reserved({1})
public final class MarkerOptions extends AbstractSafeParcelable {
    @SafeParcelable.Field(
            id = 6,
            getter = "getAnchorU"
    )
    public float anchorU;
    @SafeParcelable.Field(
            id = 7,
            getter = "getAnchorV"
    )
    public float anchorV;
    @SafeParcelable.Field(
            id = 9,
            getter = "isVisible"
    )
    public boolean visible;
    @SafeParcelable.Field(
            id = 10,
            getter = "isFlat"
    )
    public boolean flat;
    @SafeParcelable.Field(
            id = 11,
            getter = "getRotation"
    )
    public float rotation;
    // The declared default 0.5f matches the value the no-argument constructor sets, so a field
    // absent from the parcel and a default-built object agree.
    @SafeParcelable.Field(
            id = 12,
            defaultValue = "0.5f",
            getter = "getInfoWindowAnchorU"
    )
    public float infoWindowAnchorU;
    @SafeParcelable.Field(
            id = 13,
            getter = "getInfoWindowAnchorV"
    )
    public float infoWindowAnchorV;
    // The declared default 1.0f likewise matches the no-argument constructor's alpha.
    @SafeParcelable.Field(
            id = 14,
            defaultValue = "1.0f",
            getter = "getAlpha"
    )
    public float alpha;
    @SafeParcelable.Field(
        id = 2,
        getter = "getPosition"
    )
    public LatLng position;
    @SafeParcelable.Field(
        id = 3,
        getter = "getTitle"
    )
    public String title;
    @SafeParcelable.Field(
        id = 4,
        getter = "getSnippet"
    )
    public String snippet;
    // This field crosses binder as a raw binder; the holder type exists only on the local side.
    @SafeParcelable.Field(
        id = 5,
        type = "android.os.IBinder",
        getter = "getWrappedIconDescriptorImplBinder"
    )
    public BitmapDescriptorHolder iconDescriptor;
    @SafeParcelable.Field(
        id = 8,
        getter = "isDraggable"
    )
    public boolean draggable;
    @SafeParcelable.Field(
        id = 15,
        getter = "getZIndex"
    )
    public float zIndex;

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // The nullable values (position, title, snippet and icon) use writeNull false, so a null
        // writes nothing for its id.
        SafeParcelWriter.writeParcelable(dest, 2, this.position, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.title, false);
        SafeParcelWriter.writeString(dest, 4, this.snippet, false);
        SafeParcelWriter.writeIBinder(dest, 5, this.iconDescriptor == null ? null : this.iconDescriptor.descriptor.asBinder(), false);
        // Primitive fields are always written, so their values cross even when they equal the
        // defaults.
        SafeParcelWriter.writeFloat(dest, 6, this.anchorU);
        SafeParcelWriter.writeFloat(dest, 7, this.anchorV);
        SafeParcelWriter.writeBoolean(dest, 8, this.draggable);
        SafeParcelWriter.writeBoolean(dest, 9, this.visible);
        SafeParcelWriter.writeBoolean(dest, 10, this.flat);
        SafeParcelWriter.writeFloat(dest, 11, this.rotation);
        SafeParcelWriter.writeFloat(dest, 12, this.infoWindowAnchorU);
        SafeParcelWriter.writeFloat(dest, 13, this.infoWindowAnchorV);
        SafeParcelWriter.writeFloat(dest, 14, this.alpha);
        SafeParcelWriter.writeFloat(dest, 15, this.zIndex);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    // The defaults are anchor (0.5, 1.0), info-window anchor (0.5, 0.0), visible, not flat,
    // rotation 0 and alpha 1. Position, title, snippet and icon stay null, and draggable and
    // zIndex keep Java's false and 0.
    public MarkerOptions() {
        this.anchorU = 0.5F;
        this.anchorV = 1.0F;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0F;
        this.infoWindowAnchorU = 0.5F;
        this.infoWindowAnchorV = 0.0F;
        this.alpha = 1.0F;
    }

    @SafeParcelable.Constructor
    public MarkerOptions(@SafeParcelable.Param(id = 2) LatLng latLng, @SafeParcelable.Param(id = 3) String title, @SafeParcelable.Param(id = 4) String snippet, @SafeParcelable.Param(id = 5) IBinder iBinderIcon, @SafeParcelable.Param(id = 6) float anchorU, @SafeParcelable.Param(id = 7) float anchorV, @SafeParcelable.Param(id = 8) boolean draggable, @SafeParcelable.Param(id = 9) boolean visible, @SafeParcelable.Param(id = 10) boolean flat, @SafeParcelable.Param(id = 11) float rotation, @SafeParcelable.Param(id = 12) float infoWindowAnchorU, @SafeParcelable.Param(id = 13) float infoWindowAnchorV, @SafeParcelable.Param(id = 14) float alpha, @SafeParcelable.Param(id = 15) float zIndex) {
        this.position = latLng;
        this.title = title;
        this.snippet = snippet;
        // A null binder gives a null holder. Any other binder is converted to a creator interface
        // and wrapped in a holder.
        this.iconDescriptor = iBinderIcon == null ? null : new BitmapDescriptorHolder(RemoteCreator.Stub.asInterface(iBinderIcon));
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    // Replaces the position in place and returns the same object, so options can be built by
    // chaining calls.
    public final MarkerOptions setPosition(LatLng latLng) {
        this.position = latLng;
        return this;
    }
}

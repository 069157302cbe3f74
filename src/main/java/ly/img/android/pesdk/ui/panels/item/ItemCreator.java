/*
 * Rebuilds ToggleAspectItem objects from a Parcel through their Parcel constructor, and makes
 * typed arrays of them for the Parcelable machinery.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates {@link ToggleAspectItem} instances from a {@link Parcel}.
 */
public final class ItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        return new ToggleAspectItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested length.
        return new ToggleAspectItem[size];
    }
}

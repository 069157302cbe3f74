/*
 * Each entry pairs a title resource, an id and a thumbnail source, all handed to NamedItem, and
 * reports a layout of its own for the list cell.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.ObviLixViewHolder;

/**
 * Selectable text-design entry bound to ObviLixViewHolder. It adds no fields, so NamedItem
 * alone writes and reads the parcel.
 */
public final class ObviLixItem extends NamedItem {

    public static final Parcelable.Creator<ObviLixItem> CREATOR = new ItemCreator2(17);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int getLayout() {
        return 2131492949;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Class getViewHolderClass() {
        return ObviLixViewHolder.class;
    }

    /**
     * The id becomes NamedItem's key, the same string field that OverlayItem compares against a
     * fixed value.
     */
    public ObviLixItem(int resourceId, String id, ImageSource thumbnail) {
        super(resourceId, id, thumbnail);
    }

    public ObviLixItem(Parcel parcel) {
        super(parcel);
    }
}

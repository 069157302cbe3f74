/*
 * Selectable overlay entry bound to OverlayViewHolder. It adds no fields, so NamedItem writes and
 * reads the parcel; its only logic chooses the layout from the key.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

public final class OverlayItem extends NamedItem {

    public static final Parcelable.Creator<OverlayItem> CREATOR = new ItemCreator2(6);

    @Override
    public final int getLayout() {
        // The "imgly_overlay_none" entry gets the other layout only while
        // OverlayViewHolder.SHOW_PREVIEW_IMAGE_ON_NONE_OVERLAY_ITEM is true; every other key, and
        // that key with the flag off, uses 2131492942.
        return key.equals("imgly_overlay_none") && OverlayViewHolder.SHOW_PREVIEW_IMAGE_ON_NONE_OVERLAY_ITEM ?
                2131492943 : 2131492942;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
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
        return OverlayViewHolder.class;
    }

    public OverlayItem(int titleResId, String id, ImageSource thumbnail) {
        super(titleResId, id, thumbnail);
    }

    public OverlayItem(String titleText, String id, ImageSource thumbnail) {
        super(titleText, id, thumbnail);
    }

    public OverlayItem(Parcel parcel) {
        super(parcel);
    }

}

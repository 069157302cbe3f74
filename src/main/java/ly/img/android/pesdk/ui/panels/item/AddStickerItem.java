/*
 * A fixed, non-selectable list entry keyed "imgly_add_personal_sticker", with a built-in title and
 * icon and drawn through DefaultViewHolder. It keeps no state of its own, so NamedItem alone
 * writes and reads its parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

public final class AddStickerItem extends NamedItem {

    public static final Parcelable.Creator<AddStickerItem> CREATOR = new ItemCreator2(7);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int getLayout() {
        return 2131492948;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final Class getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    public AddStickerItem() {
        // The title id is the same one PresetOptionItem maps to option 0.
        super(2131886971, "imgly_add_personal_sticker", ImageSource.create(2131231019));
    }

    public AddStickerItem(Parcel parcel) {
        super(parcel);
    }
}

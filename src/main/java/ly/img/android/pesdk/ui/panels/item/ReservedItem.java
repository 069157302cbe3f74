/*
 * Option entry that is never selectable and otherwise behaves as OptionItem, sharing its layout,
 * view holder and parcel content.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ReservedItem extends OptionItem {

    public static final Parcelable.Creator<ReservedItem> CREATOR = new ItemCreator2(18);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    public ReservedItem(int optionId, int labelResId, ImageSource imageSource) {
        // OptionItem resolves the label resource to text at once.
        super(optionId, labelResId, imageSource);
    }

    public ReservedItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }
}

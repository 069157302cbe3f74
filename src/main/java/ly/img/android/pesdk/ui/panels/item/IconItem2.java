/*
 * An option entry whose icon is picked from its option id. Its title comes from OptionTitles and
 * it uses the icon layout. It adds no fields, so parceling is left to OptionItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * This class represents a list item with an Icon as it symbol.
 */
public final class IconItem2 extends OptionItem {
    public IconItem2(int optionId) {
        // The icon depends on the id: 0 is adjustments, 1 sticker, 6 border, 7 frame, 9
        // lottiesticker and 10 mask. Any other id, such as 3, falls through to the none icon.
        super(
                optionId, OptionTitles.getTitleResId(optionId),
                ImageSource.create(
                        optionId == 0 ? R.drawable.imgly_icon_options_adjustments : optionId != 1 ? optionId != 6 ? optionId != 7 ? optionId != 9 ? optionId != 10 ? R.drawable.imgly_icon_options_none : R.drawable.imgly_icon_options_mask : R.drawable.imgly_icon_options_lottiesticker : R.drawable.imgly_icon_options_frame : R.drawable.imgly_icon_options_border : R.drawable.imgly_icon_options_sticker
                )
        );
}

    public IconItem2(Parcel in) {
        super(in);
}

    @Override
    public final int getLayout() {
        return R.layout.imgly_list_item_icon2;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
}

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IconItem2> CREATOR = new ItemCreator2(23);
}

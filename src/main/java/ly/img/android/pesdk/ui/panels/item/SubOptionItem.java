/*
 * Option entry that differs from OptionItem only in its list layout. The title, image, optionId
 * and parcel content all come from OptionItem, with the title text resolved at construction.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class SubOptionItem extends OptionItem {

    public static final Parcelable.Creator<SubOptionItem> CREATOR = new ItemCreator2(8);

    @Override
    public final int getLayout() {
        return 2131492944;
    }

    public SubOptionItem(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
    }

    public SubOptionItem(Parcel parcel) {
        super(parcel);
    }
}

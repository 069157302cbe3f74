/*
 * An option item shown with the range layout and parceled exactly as OptionItem does. It is
 * selectable for every option id except 6. It reports a static thumbnail unless the instance is a
 * ColorItem2, whose thumbnail is rendered from its color.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import panels.ConfigCreator;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * An option item that is shown with an image.
 */
public class ImageItem extends OptionItem {
    public ImageItem(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
    }

    public ImageItem(int optionId, int titleResId) {
        super(optionId, titleResId);
    }

    public ImageItem(Parcel in) {
        super(in);
    }

    @Override
    public boolean isSelectable() {
        // Option id 6 is not selectable
        return optionId != 6;
    }

    @Override
    public final int getLayout() {
        return R.layout.imgly_list_item_range;
    }

    @Override
    public boolean hasStaticThumbnail() {
        // A type check stands in for an override here, so ColorItem2 gets false without overriding
        // this method itself.
        return !(this instanceof ColorItem2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new ConfigCreator(16);
}

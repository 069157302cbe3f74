/*
 * Non-selectable named entry that shows an ImageSource with its own layout. It adds no fields, so
 * NamedItem alone writes and reads the parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ImageSourceItem extends NamedItem {

    public static final Parcelable.Creator<ImageSourceItem> CREATOR = new ItemCreator2(3);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int getLayout() {
        return 2131492946;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Takes the title as a resource id; the next constructor takes the label text instead. The key
     * and image pass to NamedItem unchanged.
     */
    public ImageSourceItem(int title, String key, ImageSource imageSource) {
        super(title, key, imageSource);
    }

    public ImageSourceItem(String label, String key, ImageSource imageSource) {
        super(label, key, imageSource);
    }

    public ImageSourceItem(Parcel parcel) {
        super(parcel);
    }
}

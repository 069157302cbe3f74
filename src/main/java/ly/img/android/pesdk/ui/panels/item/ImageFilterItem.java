/*
 * Filter entry with one layout for normal lists and a second layout when shown with the
 * folder-subitem flavour.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;

public class ImageFilterItem extends NamedItem {

    public ImageFilterItem(String key, int iconResId) {
        super(key, iconResId);
    }

    public ImageFilterItem(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    @Override
    public int getLayout() {
        return 2131492934;
    }

    @Override
    public int getLayout(String flavour) {
        // Only the exact string "FLAVOR_OPTION_LIST_FOLDER_SUBITEM" selects the other layout. A
        // null flavour throws NullPointerException.
        if (flavour.equals("FLAVOR_OPTION_LIST_FOLDER_SUBITEM")) {
            return 2131492935;
        } else {
            // Any other flavour falls back to the normal layout.
            return this.getLayout();
        }
    }

    @Override
    public Class getViewHolderClass() {
        return ImageFilterViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    public static final Creator<ImageFilterItem> CREATOR = new ConfigCreator(25);

    public ImageFilterItem(Parcel in) {
        super(in);
    }
}

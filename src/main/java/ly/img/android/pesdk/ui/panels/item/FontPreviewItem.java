/*
 * FontItem shown with a preview layout and FontPreviewViewHolder. It keeps the inherited key-based
 * equality, which does not match a plain FontItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.FontPreviewViewHolder;

public final class FontPreviewItem extends FontItem {

    public FontPreviewItem(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    @Override
    public int getLayout() {
        return 2131492938;
    }

    @Override
    public Class getViewHolderClass() {
        return FontPreviewViewHolder.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    /**
     * Android uses this CREATOR to unparcel the class. It is built from ConfigCreator with code
     * 29.
     */
    public static final Creator<FontPreviewItem> CREATOR = new ConfigCreator(29);

    public FontPreviewItem(Parcel in) {
        super(in);
    }
}

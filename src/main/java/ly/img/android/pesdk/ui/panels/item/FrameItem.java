/*
 * Frame entry whose layout depends on its key. The key "imgly_frame_none" gets its own layout and
 * every other key gets the normal one. It is unparcelled through ItemCreator2 type 0.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.FrameViewHolder;

public final class FrameItem extends NamedItem {

    public FrameItem(int titleId, String key, ImageSource thumbnailSource) {
        super(titleId, key, thumbnailSource);
    }

    public FrameItem(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    @Override
    public int getLayout() {
        // The string literal is on the left of equals, so a null key does not throw and gets the
        // normal frame layout.
        return "imgly_frame_none".equals(key) ?
                2131492940:
                2131492939;
    }

    @Override
    public Class getViewHolderClass() {
        return FrameViewHolder.class;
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

    /**
     * Type 0 in ItemCreator2 builds a FrameItem.
     */
    public static final Creator<FrameItem> CREATOR = new ItemCreator2(0);

    public FrameItem(Parcel in) {
        super(in);
    }

}

/*
 * A non-selectable named entry drawn with the text list layout and bound by DefaultViewHolder,
 * with its title read from a string resource. It adds no fields, so equality, hashing and
 * parceling all come from NamedItem and go by key.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * A non-selectable named item.
 */
public final class TextItem extends NamedItem {
    public TextItem(int titleResId, String key, ImageSource imageSource) {
        // The arguments come in the order title resource, then key, as in NamedItem's matching
        // constructor.
        super(titleResId, key, imageSource);
    }

    public TextItem(Parcel in) {
        super(in);
}

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public Class getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_text_list;
    }

    @Override
    public int describeContents() {
        return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
}

    public static final Parcelable.Creator<TextItem> CREATOR = new ItemCreator2(25);
}

/*
 * A non-selectable named entry drawn with the label list layout, whose title comes from a string
 * resource. It adds no state, and equality needs only an equal key.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * A non-selectable item that is equal to another by its key.
 */
public final class LabelItem extends NamedItem {
    public LabelItem(int titleResId, String key, ImageSource imageSource) {
        super(titleResId, key, imageSource);
    }

    public LabelItem(Parcel in) {
        super(in);
}

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_label_list;
    }

    @Override
    public int describeContents() {
        return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
}

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LabelItem)) return false;
        LabelItem item = (LabelItem) o;
        // Equality goes by key alone. The inherited hashCode also hashes the key, so equal labels
        // hash alike.
        return Intrinsics.areEqual(this.key, item.key);
    }

    public static final Parcelable.Creator<LabelItem> CREATOR = new ItemCreator2(26);
}

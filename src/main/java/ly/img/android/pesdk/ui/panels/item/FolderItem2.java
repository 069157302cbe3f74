/*
 * Named item that holds a list of child items and an expanded flag. It has its own layout and
 * FolderViewHolder.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.StringRes;

import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.viewholder.FolderViewHolder;

/**
 * Item for a folder containing sub elements.
 */
public class FolderItem2 extends NamedItem {

    /**
     * Starts false. No method in this class changes it.
     */
    public boolean expanded;
    /**
     * Left null by the three-argument constructor. The four-argument constructor fills it.
     */
    public DataSourceIdItemList items;

    public FolderItem2(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }

    public FolderItem2(
            String key,
            @StringRes int titleId,
            ImageSource thumbnailSource,
            DataSourceIdItemList items) {
        super(titleId, key, thumbnailSource);
        this.expanded = false;
        // A new DataSourceIdItemList is built from the passed list rather than keeping the
        // caller's reference.
        this.items = new DataSourceIdItemList(items);
    }

    @Override
    public int getLayout() {
        return 2131492936;
    }

    @Override
    public Class getViewHolderClass() {
        return FolderViewHolder.class;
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
        // The list is written after the base NamedItem fields, using Parcel.writeList.
        dest.writeList(this.items);
    }

    public FolderItem2(Parcel in) {
        super(in);
    }

    public static final Creator<FolderItem2> CREATOR = new ConfigCreator(27);
}

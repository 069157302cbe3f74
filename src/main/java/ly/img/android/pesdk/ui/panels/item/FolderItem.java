/*
 * A selectable entry that holds a ColorItemList of child items, like a folder. The constructor
 * that takes an image uses the folder layout. The one without an image uses the small delete icon
 * and the default folder layout. Two items are equal when both the key and the child list match. A
 * Parcel carries NamedItem's data, then the list, then the layout id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import panels.ConfigCreator;
import app.sticker.config.AssetBase;
import app.thumbnail.ThumbnailRequest;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.ColorItemList;

/**
 * This class represents a item that holds a list of other items, like a folder.
 */
public class FolderItem extends NamedItem {
    public final ColorItemList items;
    public final int layoutId;

    public FolderItem(String key, String title, ImageSource imageSource, ArrayList sources) {
        super(key, title, imageSource);
        // The list is built empty and then filled from sources; both constructors take these same
        // two steps.
        items = new ColorItemList(0);
        items.setItems(sources);
        layoutId = R.layout.imgly_list_item_folder;
}

    public FolderItem(String key, String title, ArrayList sources) {
        super(key, title, ImageSource.create(R.drawable.imgly_icon_delete_small));
        items = new ColorItemList(0);
        items.setItems(sources);
        layoutId = R.layout.imgly_list_item_folder_default;
}

    public FolderItem(Parcel in) {
        super(in);
        // Must read in the same order that writeToParcel writes. checkNotNull throws if the parcel
        // holds no list where one is expected.
        Parcelable readParcelable = in.readParcelable(AudioItem.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        this.items = (ColorItemList) readParcelable;
        layoutId = in.readInt();
}

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return layoutId;
    }

    @Override
    public final AssetBase toTask(ThumbnailRequest request) {
        // Looks the asset up in the request by key through NamedItem. It is final, so subclasses
        // of this non-final class keep that lookup.
        return super.toTask(request);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FolderItem)) return false;
        FolderItem item2Other = ((FolderItem) o);
        return Intrinsics.areEqual(this.key, item2Other.key)
                && Intrinsics.areEqual(items, item2Other.items);
    }

    @Override
    public int hashCode() {
        // Hashes only the list. Items with equal keys and equal lists still hash alike, which is
        // all that equals needs.
        return items.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeParcelable(items, flags);
        dest.writeInt(layoutId);
    }

    public static final Parcelable.Creator<FolderItem> CREATOR = new ConfigCreator(12);
}

/*
 * A selectable entry that groups other items in a ColorItemList, much like a folder. Its layout is
 * fixed when it is built: the constructor that takes an image uses the collection layout, and the
 * one without an image uses a palette icon and the label list layout. The layout id is written to
 * the Parcel after the NamedItem data and the item list, so a rebuilt item keeps the layout it was
 * created with.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.sticker.config.AssetBase;
import app.thumbnail.ThumbnailRequest;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.ColorItemList;

/**
 * This class represents a item that holds a list of other items, like a folder.
 */
public final class CollectionItem2 extends NamedItem {
    public final ColorItemList items;
    public final int layoutId;

    public CollectionItem2(String key, String title, ImageSource imageSource, ArrayList sources) {
        super(key, title, imageSource);
        // The list starts empty and is then filled from sources; both constructors take these same
        // two steps.
        items = new ColorItemList(0);
        items.setItems(sources);
        layoutId = R.layout.imgly_list_item_collection;
}

    public CollectionItem2(String key, String title, ArrayList sources) {
        super(key, title, ImageSource.create(R.drawable.imgly_icon_option_palette));
        items = new ColorItemList(0);
        items.setItems(sources);
        layoutId = R.layout.imgly_list_item_label_list;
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
        // Delegates to NamedItem, which looks the asset up in the request by this item's key.
        return super.toTask(request);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CollectionItem2)) return false;
        CollectionItem2 item2Other = ((CollectionItem2) o);
        // Both the key and the list must match. hashCode uses only the list, which still agrees
        // with this, because equal items always have equal lists.
        return Intrinsics.areEqual(this.key, item2Other.key)
                && Intrinsics.areEqual(items, item2Other.items);
    }

    @Override
    public int hashCode() {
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

    public CollectionItem2(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The read order mirrors writeToParcel: NamedItem's fields, then the list, then the layout
        // id. If no list is found, checkNotNull throws.
        Parcelable readParcelable = parcel.readParcelable(VideoItem.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        this.items = (ColorItemList) readParcelable;
        layoutId = parcel.readInt();
    }

    public static final Parcelable.Creator<CollectionItem2> CREATOR = new ItemCreator2(27);
}

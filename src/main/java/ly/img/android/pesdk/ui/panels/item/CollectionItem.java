/*
 * Selectable named entry that groups a list of elements under one key. Both constructors wrap the
 * given ArrayList in a ColorItemList. Equality needs the same key and equal lists, while the hash
 * comes from the list alone; this stays consistent because equal items always have equal lists.
 * The list is written after the NamedItem fields and read back at that same point by the parcel
 * constructor.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.ItemParcels;
import ly.img.android.pesdk.utils.ColorItemList;
import app.sticker.config.AssetBase;
import app.thumbnail.ThumbnailRequest;

public final class CollectionItem extends NamedItem {
    public static final Parcelable.Creator<CollectionItem> CREATOR = new ItemCreator2(11);
    public final ColorItemList items;

    /**
     * Takes the title as a resource id; the next constructor takes ready label text instead.
     */
    public CollectionItem(String key, int i, ImageSource imageSource, ArrayList elements) {
        super(i, key, imageSource);
        this.items = new ColorItemList(0);
        this.items.setItems(elements);
    }

    public CollectionItem(String label, String key, ImageSource imageSource, ArrayList elements) {
        super(label, key, imageSource);
        this.items = new ColorItemList(0);
        this.items.setItems(elements);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CollectionItem) {
            CollectionItem collectionItem = (CollectionItem) obj;
            if (this.key.equals(collectionItem.key) && this.items.equals(collectionItem.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final int getLayout() {
        return 2131492947;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Appended after the NamedItem fields; the Parcel constructor reads it with
        // ItemParcels.readItemList at the same position.
        parcel.writeList(this.items);
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public CollectionItem(Parcel parcel) {
        super(parcel);
        ClassLoader classLoader = ImageSourceItem.class.getClassLoader();
        Parcelable.Creator<ColorItemList> creator = ColorItemList.CREATOR;
        this.items = ItemParcels.readItemList(parcel, classLoader);
    }

    @Override
    public final AssetBase toTask(ThumbnailRequest thumbnailRequest) {
        return super.toTask(thumbnailRequest);
    }
}

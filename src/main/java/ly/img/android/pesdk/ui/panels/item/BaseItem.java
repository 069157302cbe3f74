/*
 * Holds the state every list entry shares: a display name, an optional thumbnail ImageSource and a
 * dirty flag. Thumbnails are rendered from the source when asked for, so an item without a source
 * gives a null bitmap and a resource id of 0. The name and the thumbnail survive a Parcel round
 * trip in that order. The dirty flag is not written, and it is reset to true whenever an item is
 * built from a name or from a Parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import license.AppContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * This is the base class for Items which can be used in Adapters.
 */
public abstract class BaseItem implements AdapterItem {
    /**
     * The no-argument getThumbnailBitmap passes this to ImageSource.getBitmap as both the width
     * and the height.
     */
    protected static final int ORIGINAL_THUMBNAIL_SIZE = -1;
    /**
     * Layout flavor of the option list.
     */
    public static final String FLAVOR_OPTION_LIST = "FLAVOR_OPTION_LIST";
    /**
     * see {@link #FLAVOR_OPTION_LIST}.
     */
    public static final String FLAVOR_QUICK_OPTION_LIST = "FLAVOR_QUICK_OPTION_LIST";
    /**
     * see {@link #FLAVOR_QUICK_OPTION_LIST}.
     */
    public static final String FLAVOR_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";
    /**
     * see {@link #FLAVOR_QUICK_OPTION_LIST}.
     */
    public static final String FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM";
    private ImageSource thumbnailSource;
    private String name;
    /**
     * Starts false only with the no-argument constructor; every other constructor sets it to true.
     */
    protected boolean isDirty;

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirtyFlag(final boolean isDirty) {
        this.isDirty = isDirty;
    }

    public boolean hasStaticThumbnail() {
        return thumbnailSource != null;
    }

    public int getThumbnailResId() {
        return thumbnailSource != null ? thumbnailSource.getResourceId() : 0;
    }

    /**
     * Setter for the thumbnail source.
     *
     * @param thumbnailSource The thumbnail of this item.
     */
    public void setThumbnailSource(ImageSource thumbnailSource) {
        this.thumbnailSource = thumbnailSource;
    }


    public boolean hasThumbnail() {
        return thumbnailSource != null;
    }

    public ImageSource getThumbnailSource() {
        // A subclass that overrides getThumbnailResId can supply a resource here. The source made
        // from it is cached in the field, so later calls return it directly.
        if (thumbnailSource == null && getThumbnailResId() != 0) {
            thumbnailSource = ImageSource.create(getThumbnailResId());
        }
        return thumbnailSource;
    }

    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(ORIGINAL_THUMBNAIL_SIZE);
    }

    public Bitmap getThumbnailBitmap(int size) {
        // Returns null when there is no source. Otherwise it asks for a square bitmap of size by
        // size, so 64 asks for 64 by 64.
        return thumbnailSource != null
                ? thumbnailSource.getBitmap(size, size, false)
                : null;
    }

    public BaseItem() {
    }

    public BaseItem(int nameResId) {
        // Resolves the name through the application context, so that context must be available
        // before the item is created.
        this(AppContext.getContext().getString(nameResId), null);
    }

    public BaseItem(String name, ImageSource thumbnailSource) {
        this.name = name;
        this.isDirty = true;
        this.thumbnailSource = thumbnailSource;
    }

    public BaseItem(Parcel in) {
        name = in.readString();
        // The dirty flag is not part of the parcel, so a rebuilt item always starts dirty.
        isDirty = true;
        thumbnailSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String s) {
        name = s;
    }

    @Override
    public Class getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    public abstract int getLayout();

    /** Whether the list marks this item as the selected one when it is clicked. */
    public abstract boolean isSelectable();

    public boolean isClickable() {
        return true;
    }

    @Override
    public int getLayout(String flavor) {
        // The flavor is ignored, so every flavor gets the same layout unless a subclass overrides
        // this method.
        return getLayout();
    }

    @Override
    public void onBind(View itemView) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two values back in this order, so any change here
        // must be mirrored there.
        dest.writeString(this.name);
        dest.writeParcelable(this.thumbnailSource, flags);
}

}

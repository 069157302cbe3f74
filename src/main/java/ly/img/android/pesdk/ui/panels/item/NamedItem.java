/*
 * Adds a string key to an item and makes it the item's identity. Equality needs the same concrete
 * class and equal keys, and the hash is the key's hash. The constructors that take a title
 * resource resolve the title through the application context, then pass it to the key, title and
 * image constructor. The key is written to a Parcel after the parent's data and read back in the
 * same order.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import app.sticker.config.AssetBase;
import app.thumbnail.ThumbnailRequest;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Base class for items that are identified by a string key.
 */
public abstract class NamedItem extends AbstractItem implements a_2, b_2 {

    public NamedItem(int titleResId, String key, ImageSource imageSource) {
        this(key, AppContext.getContext().getString(titleResId), imageSource);
    }

    public NamedItem(final String key, final int titleResId) {
        this(key, AppContext.getContext().getString(titleResId), null);
    }

    public AssetBase toTask(ThumbnailRequest request) {
        // Asks the request for the asset stored under this item's key.
        return request.getAsset(this.getKey());
    }

    public NamedItem(Parcel in) {
        super(in);
        key = in.readString();
}

    public NamedItem(String key, String title, ImageSource imageSource) {
        super(title, imageSource);
        this.key = key;
    }

    /**
     * Getter for the key.
     *
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /** getKey under the compiled form's name. */
    @Override
    public final String b() {
        return getKey();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match, so items of different subclasses never compare equal, even
        // with the same key.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        NamedItem that = (NamedItem) o;

        // getKey() is called without a null check, so equals and hashCode expect a non-null key.
        return this.getKey().equals(that.getKey());
    }

    @Override
    public int hashCode() {
        return this.getKey().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
}
}

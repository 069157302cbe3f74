package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An item that a key names (the main menu opens the tool of a clicked item by its key); its
 * items are {@link NamedItem}s.
 */
public abstract class AbstractItem extends BaseItem {
    /**
     * Key that identifies this item.
     */
    public String key;

    public AbstractItem(String name, ImageSource thumbnailSource) {
        super(name, thumbnailSource);
    }

    public AbstractItem(Parcel in) {
        super(in);
    }
}

package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * A list item identified by a key, under the compiled form's name (the config blocks and the
 * item selection list read items so); NamedItem is the one that implements it.
 */
public interface a_2 {
    /** The item's key. */
    String b();

    /** Its name, and its thumbnail (the configurations rename items and change their thumbnails). */
    String getName();

    void setName(String name);

    ImageSource getThumbnailSource();

    void setThumbnailSource(ImageSource thumbnailSource);
}

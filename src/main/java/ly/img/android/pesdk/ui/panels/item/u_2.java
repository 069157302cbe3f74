package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The font item under the name that the text configuration builds it by (one class: {@link FontItem}). */
public class u_2 extends FontItem {
    public u_2(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }
}

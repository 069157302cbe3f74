package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The filter item under the name that the filter configuration builds it by (one class: {@link ImageFilterItem}). */
public class r_2 extends ImageFilterItem {
    public r_2(String key, int iconResId) {
        super(key, iconResId);
    }

    public r_2(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }
}

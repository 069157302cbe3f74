package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The filter folder under the name that the filter configuration builds it by (one class: {@link FolderItem2}). */
public class t_2 extends FolderItem2 {
    public t_2(String key, String title, ImageSource thumbnailSource) {
        super(key, title, thumbnailSource);
    }
}

package ly.img.android.pesdk.ui.panels.item;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The audio clip category under the name that the audio configuration builds it by (one class: {@link FolderItem}). */
public class e_2 extends FolderItem {
    public e_2(String key, String title, ImageSource imageSource, ArrayList sources) {
        super(key, title, imageSource, sources);
    }

    public e_2(String key, String title, ArrayList sources) {
        super(key, title, sources);
    }
}

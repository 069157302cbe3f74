package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;

/** The video item under the name that the configs build it by (one class: {@link VideoItem}). */
public class f0_2 extends VideoItem {
    public f0_2(String key, VideoSource video, ImageSource thumbnailSource) {
        super(key, video, thumbnailSource);
    }
}

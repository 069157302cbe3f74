package listeners;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The sticker listener under the name that the giphy grid's adapter holds it by. */
public interface GraphCallback {
    void onStickerSelected(ImageSource imageSource);
}

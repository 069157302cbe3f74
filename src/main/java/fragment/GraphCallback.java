package fragment;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** Told by a sticker sub-fragment (the giphy search...) which image the user picked as a sticker. */
public interface GraphCallback extends listeners.GraphCallback {
    void onImageSourceSelected(ImageSource imageSource);

    /** A sticker was picked: its image (onImageSourceSelected under the giphy grid's name). */
    @Override
    default void onStickerSelected(ImageSource imageSource) {
        onImageSourceSelected(imageSource);
    }
}

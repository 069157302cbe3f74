package blocks;

import app.coroutine.StickerKind;

/** The kind that an image-filled block is made as, under the name that StateUpdater reads it by. */
public final class ImageKind {
    public static final StickerKind Image = StickerKind.Image;
    public static final StickerKind Sticker = StickerKind.Sticker;

    private ImageKind() {
    }
}

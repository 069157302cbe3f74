package common;

/** Sticker type checks of the sticker tool. */
public final class StickerSourceUtils {
    private StickerSourceUtils() {
    }

    /** True when a sticker's type is the given one (ImageStickerAsset's stickerType; 1 the default). */
    public static boolean isSourceType(int sourceType, int stickerType) {
        return sourceType == stickerType;
    }
}

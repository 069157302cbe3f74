package app.coroutine;

/**
 * The kind an image-filled block is made as, by the engine's kind string (AppContextHolder reads
 * it): the timeline and the library panel tell image blocks apart by it.
 */
public enum StickerKind {
    Image("image"),
    Sticker("sticker");

    public final String key;

    StickerKind(String key) {
        this.key = key;
    }

    /** The kind with this key; null for any other kind. */
    public static StickerKind of(String key) {
        for (StickerKind kind : values()) {
            if (kind.key.equals(key)) {
                return kind;
            }
        }
        return null;
    }
}

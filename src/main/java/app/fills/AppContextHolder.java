package app.fills;

import app.coroutine.StickerKind;

import engine.nativecalls.EngineBlockApi;

/**
 * Block helpers of the timeline and the library panel: the kind a block was made as.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    /** The block's kind as a StickerKind; null when it is none of them. */
    public static StickerKind getStickerKind(EngineBlockApi blockApi, int blockId) {
        return StickerKind.of(blockApi.getKind(blockId));
    }
}

package resolvers;

import app.coroutine.StickerKind;
import app.fills.AppContextHolder;
import engine.nativecalls.EngineBlockApi;

/** The kind an image-filled block is made as (AppContextHolder.getStickerKind), as StateUpdater calls it. */
public final class ImageKindResolver {
    private ImageKindResolver() {
    }

    public static StickerKind resolveImageKind(EngineBlockApi blockApi, int block) {
        return AppContextHolder.getStickerKind(blockApi, block);
    }
}

package fills;

import app.editor.engine.EngineUtilsKt;
import app.scene.assets.FillKind;
import engine.nativecalls.EngineBlockApi;

/** The block's fill kind (EngineUtilsKt.getFillType), as StateUpdater calls it. */
public final class FillKt {
    private FillKt() {
    }

    public static FillKind getFillKind(EngineBlockApi blockApi, int block) {
        return EngineUtilsKt.getFillType(blockApi, block);
    }
}

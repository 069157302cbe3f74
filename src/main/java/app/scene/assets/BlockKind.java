package app.scene.assets;

import analytics.internal.FlagValueSource;

public abstract class BlockKind extends TypedId {
    /**
     * First argument 2 separates block kinds from blurs, effects, fills and shapes.
     */
    public static final FlagValueSource typeTag = new FlagValueSource(2, 0);

    public BlockKind(String path) {
        super(path);
    }
}

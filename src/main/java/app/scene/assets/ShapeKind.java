package app.scene.assets;

import analytics.internal.FlagValueSource;

public abstract class ShapeKind extends TypedId {
    /**
     * First argument 5 marks shape kinds.
     */
    public static final FlagValueSource typeTag = new FlagValueSource(5, 0);

    public ShapeKind(String path) {
        super(path);
    }
}

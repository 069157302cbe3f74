package app.scene.assets;

import analytics.internal.FlagValueSource;

public abstract class FillKind extends TypedId {
    /**
     * First argument 4 differs from the other kind families' 1, 2, 3 and 5.
     */
    public static final FlagValueSource typeTag = new FlagValueSource(4, 0);

    public FillKind(String path) {
        super(path);
    }
}

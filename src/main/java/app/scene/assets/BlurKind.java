package app.scene.assets;

import analytics.internal.FlagValueSource;

public abstract class BlurKind extends TypedId {
    /**
     * First argument 1; each kind family uses a different value.
     */
    public static final FlagValueSource typeTag = new FlagValueSource(1, 0);

    public BlurKind(String path) {
        super(path);
    }
}

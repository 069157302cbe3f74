package app.scene.assets;

import analytics.internal.FlagValueSource;

public abstract class EffectKind extends TypedId {
    public static final FlagValueSource typeTag = new FlagValueSource(3, 0);

    public EffectKind(String path) {
        super(path);
    }
}

package app.scene.assets;

import analytics.internal.EditAction;

public abstract class FillKind extends TypedId {
    /**
     * First argument 4 differs from the other kind families' 1, 2, 3 and 5.
     */
    public static final EditAction typeTag = new EditAction(4, 0);

    public FillKind(String path) {
        super(path);
    }
}

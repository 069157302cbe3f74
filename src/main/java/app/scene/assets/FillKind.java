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

    /** The built-in fill kind of a type path, or null for a path that none has. */
    public static FillKind lookup(String path) {
        for (Object kind : KindSets.fillKinds) {
            if (((FillKind) kind).path.equals(path)) {
                return (FillKind) kind;
            }
        }
        return null;
    }
}

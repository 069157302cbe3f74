package app.scene.assets;

import analytics.internal.EditAction;

public abstract class BlockKind extends TypedId {
    /**
     * First argument 2 separates block kinds from blurs, effects, fills and shapes.
     */
    public static final EditAction typeTag = new EditAction(2, 0);

    public BlockKind(String path) {
        super(path);
    }

    /** The built-in block kind of an engine type path, null for a path that none has. */
    public static BlockKind fromType(String type) {
        return app.editor.engine.BlockTypeResolver.INSTANCE.lookup(type);
    }
}

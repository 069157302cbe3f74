package app.scene.assets;

import analytics.internal.EditAction;

public abstract class BlockKind extends TypedId implements BlockKinds {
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

    /** The kind's place among a selected block's kinds (BlockKinds.ALL); -1 for the engine's other types. */
    public final int ordinal() {
        return ALL.indexOf(this);
    }

    /** The kind's name among a selected block's kinds; the type path for the engine's other types. */
    public final String name() {
        int ordinal = ordinal();
        return ordinal < 0 ? path : NAMES.get(ordinal);
    }
}

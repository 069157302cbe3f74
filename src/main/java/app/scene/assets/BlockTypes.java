package app.scene.assets;

/** The engine's block types under the names that StateUpdater compares a block's type with. */
public final class BlockTypes {
    public static final BlockType TEXT = BlockType.text;
    public static final BlockType GROUP = BlockType.group;
    public static final BlockType PAGE = BlockType.page;
    public static final BlockType AUDIO = BlockType.audio;
    public static final BlockType GRAPHIC = BlockType.graphic;

    private BlockTypes() {
    }
}

/*
 * Named constants for the built-in block types, one instance each, with paths under //ly.img.ubq/;
 * all ten are in KindSets.blockKinds. layout is not a separate instance but the stack object
 * again, so layout == stack holds and both report stack's path and name. TypedId defines no
 * equals, so identity is the only equality: new BlockType("//ly.img.ubq/text") does not equal
 * text.
 */
package app.scene.assets;

public final class BlockType extends BlockKind {
    public static final BlockType audio = new BlockType("//ly.img.ubq/audio");
    public static final BlockType camera = new BlockType("//ly.img.ubq/camera");
    public static final BlockType cutout = new BlockType("//ly.img.ubq/cutout");
    public static final BlockType graphic = new BlockType("//ly.img.ubq/graphic");
    public static final BlockType group = new BlockType("//ly.img.ubq/group");
    public static final BlockType page = new BlockType("//ly.img.ubq/page");
    public static final BlockType scene = new BlockType("//ly.img.ubq/scene");
    public static final BlockType stack = new BlockType("//ly.img.ubq/stack");
    /** The stack under the name that the canvas menu's checks give a layout block. */
    public static final BlockType layout = stack;
    public static final BlockType text = new BlockType("//ly.img.ubq/text");
    public static final BlockType track = new BlockType("//ly.img.ubq/track");

    /** The built-in block types by their type path (BlockKind.fromType). */
    public static final registry.KeyedRegistry registry = new registry.KeyedRegistry(path -> BlockKind.fromType((String) path));

    public BlockType(String path) {
        super(path);
    }
}

package app.scene.assets;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of a selected block (StateUpdater gives the controller's current block one): the
 * engine's text, group, page and audio types, and a graphic block by its fill (an image, a sticker,
 * a video, or a shape for any other fill). Their order is the replace sheet's: Image 0, Video 1,
 * Sticker 6, Audio 7.
 */
public interface BlockKinds {
    BlockKind Image = new GraphicKind();
    BlockKind Video = new GraphicKind();
    BlockKind Text = BlockType.text;
    BlockKind Shape = new GraphicKind();
    BlockKind Group = BlockType.group;
    BlockKind Page = BlockType.page;
    BlockKind Sticker = new GraphicKind();
    BlockKind Audio = BlockType.audio;

    List<BlockKind> ALL = Arrays.asList(Image, Video, Text, Shape, Group, Page, Sticker, Audio);
    List<String> NAMES = Arrays.asList("Image", "Video", "Text", "Shape", "Group", "Page", "Sticker", "Audio");

    /** A graphic block, told apart from the others of its type by its fill. */
    final class GraphicKind extends BlockKind {
        GraphicKind() {
            super("//ly.img.ubq/graphic");
        }
    }
}

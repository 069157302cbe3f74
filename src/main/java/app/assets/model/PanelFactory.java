package app.assets.model;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Makes the Library's shared items behind LibraryKeys and LibraryCategory's lazy keys: kinds 0-7
 * the content of one asset type (Sections), kinds 8-15 that type's category, over its content.
 * The shapes (ly.img.vectorpath) and stickers (ly.img.sticker) contents list their source, the
 * gallery's (the dock's Overlays) the stickers and the sections' (the dock's Elements) both, each
 * section opening its type's content; the other types list none. A category takes its content's
 * title and the outlined category icon (no caller gives others).
 */
public final class PanelFactory implements Function0<Object> {
    public static final PanelFactory videoCategories = new PanelFactory(0);
    public static final PanelFactory audioCategories = new PanelFactory(1);
    public static final PanelFactory imageCategories = new PanelFactory(2);
    public static final PanelFactory textCategories = new PanelFactory(3);
    public static final PanelFactory shapeCategories = new PanelFactory(4);
    public static final PanelFactory stickerCategories = new PanelFactory(5);
    public static final PanelFactory galleryCategories = new PanelFactory(6);
    public static final PanelFactory sectionCategories = new PanelFactory(7);
    public static final PanelFactory videoPanel = new PanelFactory(8);
    public static final PanelFactory audioPanel = new PanelFactory(9);
    public static final PanelFactory imagePanel = new PanelFactory(10);
    public static final PanelFactory textPanel = new PanelFactory(11);
    public static final PanelFactory shapesPanel = new PanelFactory(12);
    public static final PanelFactory stickersPanel = new PanelFactory(13);
    public static final PanelFactory galleryPanel = new PanelFactory(14);
    public static final PanelFactory sectionsPanel = new PanelFactory(15);

    public final int kind;

    public PanelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind < 8) {
            return content(this.kind);
        }
        Sections content;
        switch (this.kind) {
            case 8:
                content = (Sections) LibraryKeys.headerKey.getValue();
                break;
            case 9:
                content = (Sections) LibraryKeys.sectionKey.getValue();
                break;
            case 10:
                content = (Sections) LibraryKeys.gridKey.getValue();
                break;
            case 11:
                content = (Sections) LibraryKeys.listKey.getValue();
                break;
            case 12:
                content = (Sections) LibraryKeys.sourceKey.getValue();
                break;
            case 13:
                content = (Sections) LibraryKeys.footerKey.getValue();
                break;
            case 14:
                content = (Sections) LibraryKeys.badgeKey.getValue();
                break;
            default:
                content = (Sections) LibraryKeys.labelKey.getValue();
                break;
        }
        // The tab's icon: the outlined category icon, selected or not.
        androidx.compose.ui.graphics.vector.ImageVector icon = categories.CategoryComposables.outlinedIcon();
        return new LibraryCategory(content.titleRes, icon, icon, false, content);
    }

    /** Kind [kind]'s content: its sections, each over one built-in asset source. */
    private static Sections content(int kind) {
        int shapes = ly.img.android.pesdk.ui.R.string.ly_img_editor_asset_library_title_shapes;
        int stickers = ly.img.android.pesdk.ui.R.string.ly_img_editor_asset_library_title_stickers;
        ArrayList<AssetQuery> sections = new ArrayList<>();
        if (kind == 4 || kind == 7) {
            sections.add(section(shapes, "ly.img.vectorpath", AssetType.Shape, kind == 7 ? (Sections) LibraryKeys.sourceKey.getValue() : null));
        }
        if (kind == 5 || kind == 6 || kind == 7) {
            sections.add(section(stickers, "ly.img.sticker", AssetType.Sticker, kind == 5 ? null : (Sections) LibraryKeys.footerKey.getValue()));
        }
        int title = kind == 4 ? shapes : kind == 5 || kind == 6 ? stickers : kind == 7 ? ly.img.android.pesdk.ui.R.string.ly_img_editor_asset_library_title_elements : 0;
        return new Sections(title, sections);
    }

    private static AssetQuery section(int title, String source, AssetType type, LibraryItem library) {
        return new AssetQuery(title, java.util.Collections.singletonList(new sources.AssetSource(source)), null, false, false, 10, type, library);
    }
}

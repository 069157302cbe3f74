package app.assets.model;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Makes the Library's shared items behind LibraryKeys and LibraryCategory's lazy keys: kinds 0-7
 * the content of one asset type (Sections), kinds 8-15 that type's category, over its content.
 * No caller gives titles, icons or sources: they start at 0, none and an empty section list.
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
            return new Sections(0, new ArrayList());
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
        return new LibraryCategory(0, null, null, false, content);
    }
}

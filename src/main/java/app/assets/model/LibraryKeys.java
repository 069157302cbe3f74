package app.assets.model;

import factory.LazyFactory;

import lazy.Lazy2;

/**
 * A list of keys to access the [LibraryItem].
 */
public final class LibraryKeys {
    /**
     * Single shared instance, also exposed as LibraryItem.keys; it carries no state of its own,
     * since all keys are static.
     */
    public static final LibraryKeys instance = new LibraryKeys();

    /**
     * Each key is built from the matching PanelFactory category value.
     */
    public static final Lazy2 headerKey = LazyFactory.create(PanelFactory.videoCategories);

    public static final Lazy2 sectionKey = LazyFactory.create(PanelFactory.audioCategories);

    public static final Lazy2 gridKey = LazyFactory.create(PanelFactory.imageCategories);
    public static final Lazy2 listKey = LazyFactory.create(PanelFactory.textCategories);
    public static final Lazy2 sourceKey = LazyFactory.create(PanelFactory.shapeCategories);

    public static final Lazy2 footerKey = LazyFactory.create(PanelFactory.stickerCategories);

    public static final Lazy2 badgeKey = LazyFactory.create(PanelFactory.galleryCategories);

    public static final Lazy2 labelKey = LazyFactory.create(PanelFactory.sectionCategories);
}

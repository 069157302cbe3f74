/*
 * Holds one shared instance and eight lazy values, each built from a PanelFactory initializer.
 * LibraryItem exposes the instance as its keys constant.
 */
package app.assets.model;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * A list of keys to access the [LibraryItem].
 */
public final class LibraryKeys {
    public static final LibraryKeys instance = new LibraryKeys();

    /**
     * Each LazyKt.lazy value runs its initializer only on the first getValue call and returns the
     * cached result after that.
     */
    public static final Lazy headerKey = LazyKt.lazy(PanelFactory.videoCategories);

    public static final Lazy sectionKey = LazyKt.lazy(PanelFactory.audioCategories);

    public static final Lazy gridKey = LazyKt.lazy(PanelFactory.imageCategories);
    public static final Lazy listKey = LazyKt.lazy(PanelFactory.textCategories);
    public static final Lazy sourceKey = LazyKt.lazy(PanelFactory.shapeCategories);

    public static final Lazy footerKey = LazyKt.lazy(PanelFactory.stickerCategories);

    public static final Lazy badgeKey = LazyKt.lazy(PanelFactory.galleryCategories);

    public static final Lazy labelKey = LazyKt.lazy(PanelFactory.sectionCategories);
}

package loader;

import java.util.Collection;

import collections.CollectionUtils;

/** Adds the default items of an asset kind to an item list (the overlay configuration's defaults). */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static <T> void loadAssets(Iterable<? extends T> items, Collection<? super T> list) {
        CollectionUtils.addAllTo(items, list);
    }
}

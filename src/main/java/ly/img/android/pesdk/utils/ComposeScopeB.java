package ly.img.android.pesdk.utils;

import java.util.HashMap;

/**
 * Values kept while a source loads; {@link UriCacheUtils} clears them, holding this object's lock,
 * when loading finishes.
 */
public final class ComposeScopeB {
    public final HashMap<Object, Object> cache = new HashMap<>();
}

package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the name that Java callers call them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}

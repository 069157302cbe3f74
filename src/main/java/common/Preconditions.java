package common;

/** Binding: play-services' Preconditions under the name that the records call (checkNotEmpty, checkNotNull). */
public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
    }

    /** The view tree's saved-state registry owner (ViewTreeSavedStateRegistryOwner), read and set. */
    public static androidx.savedstate.SavedStateRegistryOwner getOwner(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }

    public static void setOwner(android.view.View view, androidx.savedstate.SavedStateRegistryOwner owner) {
        androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(view, owner);
    }
}

package handlers;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * The sticker tool panel's hand-over to the fragments it does not build itself: the custom metadata
 * fragment it finds on attach ("CUSTOM_METADATA_FRAGMENT_TAG") and the fragment a FragmentClassItem
 * creates. Each takes the fragment as it is (it must be there); nothing gives such a fragment a
 * listener of the panel, and the panel's code after the hand-over throws (its first form).
 */
public final class FragmentHandlers {
    private FragmentHandlers() {
    }

    public static void handleMetadataFragment(Fragment fragment) {
        Objects.requireNonNull(fragment, "fragment");
    }

    public static void handleCreatedFragment(Fragment fragment) {
        Objects.requireNonNull(fragment, "fragment");
    }
}

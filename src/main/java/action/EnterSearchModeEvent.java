/*
 * Immutable event carrying a flag for entering or leaving search mode, together with the library
 * category it applies to.
 */
package action;

import app.lazy.Lazy2;

import app.assets.model.LibraryCategory;
import kotlin.jvm.internal.Intrinsics;

public final class EnterSearchModeEvent implements EditorEvent {
    public final boolean enter;
    public final LibraryCategory libraryCategory;

    static {
        // Touches LibraryCategory so that it is initialized with this class.
        Lazy2 categoryLazy = LibraryCategory.lazyInstance;
    }

    /**
     * Only the category is checked for null; the flag is primitive.
     */
    public EnterSearchModeEvent(
            boolean enter,
            LibraryCategory libraryCategory) {

        Intrinsics.checkNotNullParameter(libraryCategory, "libraryCategory");
        this.enter = enter;
        this.libraryCategory = libraryCategory;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the flag first and the category only when the flags match; the local equal
        // stays true throughout.
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof EnterSearchModeEvent)) {
            result = false;
        } else if (this.enter != ((EnterSearchModeEvent)other).enter) {
            result = false;
        } else {
            result = Intrinsics.areEqual(this.libraryCategory, ((EnterSearchModeEvent)other).libraryCategory) ? equal : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The flag counts as 31 when set and the category hash is added, so a category hash of 5
        // gives 36 with enter set and 5 with it clear.
        return this.libraryCategory.hashCode() + ((this.enter == true ? 1 : 0) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnEnterSearchMode(enter=").append(this.enter);
        builder.append(", libraryCategory=").append(this.libraryCategory).append(')');
        return builder.toString();
    }
}

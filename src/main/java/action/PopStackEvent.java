/*
 * Immutable event tied to one library category, which alone decides its equality, hashing and text
 * form. It has the same shape as FetchEvent, yet the two never compare equal because each equals
 * checks its own type.
 */
package action;

import app.lazy.Lazy2;

import app.assets.model.LibraryCategory;
import kotlin.jvm.internal.Intrinsics;

public final class PopStackEvent implements EditorEvent {
    public final LibraryCategory libraryCategory;

    static {
        // Touches LibraryCategory so that it is initialized with this class.
        Lazy2 categoryLazy = LibraryCategory.lazyInstance;
    }

    /**
     * Rejects a null category before storing it.
     */
    public PopStackEvent(LibraryCategory libraryCategory) {
        Intrinsics.checkNotNullParameter(libraryCategory, "libraryCategory");
        this.libraryCategory = libraryCategory;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof PopStackEvent)) {
            result = false;
        } else {
            // Two pop events are equal exactly when their categories are equal.
            result = Intrinsics.areEqual(this.libraryCategory, ((PopStackEvent)other).libraryCategory) ? equal : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return this.libraryCategory.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnPopStack(libraryCategory=").append(this.libraryCategory).append(')');
        return builder.toString();
    }
}

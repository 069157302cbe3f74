/*
 * Immutable event carrying the current search text for a library category and a debounce flag; all
 * three fields decide equality, hashing and the text form.
 */
package action;

import app.lazy.Lazy2;

import app.assets.model.LibraryCategory;
import kotlin.jvm.internal.Intrinsics;

import app.strings.RangeMessages;

public final class SearchTextChangeEvent implements EditorEvent {
    public final String value;
    public final LibraryCategory libraryCategory;
    public final boolean debounce;

    static {
        // Touches LibraryCategory so that it is initialized with this class.
        Lazy2 categoryLazy = LibraryCategory.lazyInstance;
    }

    /**
     * Shortcut that builds an event with empty text and debounce off for the given category.
     */
    public SearchTextChangeEvent(LibraryCategory libraryCategory) {
        this("", libraryCategory, false);
    }

    /**
     * Text and category are checked for null; an empty string is accepted as the value.
     */
    public SearchTextChangeEvent(String value, LibraryCategory libraryCategory, boolean debounce) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(libraryCategory, "libraryCategory");
        this.value = value;
        this.libraryCategory = libraryCategory;
        this.debounce = debounce;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof SearchTextChangeEvent)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.value, ((SearchTextChangeEvent)other).value)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.libraryCategory, ((SearchTextChangeEvent)other).libraryCategory)) {
            result = false;
        } else {
            result = this.debounce == ((SearchTextChangeEvent)other).debounce ? equal : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // (text*31 + category)*31 + flag; a text hash of 1, a category hash of 2 and debounce on
        // give 33*31+1 = 1024. Two events that differ only in debounce are unequal and their
        // hashes lie one apart.
        return ((this.debounce == true ? 1 : 0) + ((this.libraryCategory.hashCode() + (this.value.hashCode() * 31)) * 31));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnSearchTextChange(value=").append(this.value).append(", libraryCategory=");
        builder.append(this.libraryCategory).append(", debounce=");
        return RangeMessages.appendClosing(builder, this.debounce, ')');
    }
}

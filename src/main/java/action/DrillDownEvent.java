/*
 * Immutable event naming a library category and the item within it to expand. Both are required,
 * and both decide equality and hashing.
 */
package action;

import app.assets.model.LibraryCategory;
import app.assets.model.LibraryItem;
import kotlin.jvm.internal.Intrinsics;

public final class DrillDownEvent implements EditorEvent {
    public final LibraryCategory libraryCategory;
    public final LibraryItem expandContent;

    /**
     * A null for either argument throws before assignment, so the fields are never null
     * afterwards.
     */
    public DrillDownEvent(LibraryCategory libraryCategory, LibraryItem expandContent) {
        Intrinsics.checkNotNullParameter(libraryCategory, "libraryCategory");
        Intrinsics.checkNotNullParameter(expandContent, "expandContent");
        this.libraryCategory = libraryCategory;
        this.expandContent = expandContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrillDownEvent)) {
            return false;
        }
        DrillDownEvent drillDownEvent = (DrillDownEvent) obj;
        if (!Intrinsics.areEqual(this.libraryCategory, drillDownEvent.libraryCategory)) {
            return false;
        }
        return Intrinsics.areEqual(this.expandContent, drillDownEvent.expandContent);
    }

    @Override
    public final int hashCode() {
        // Category hash times 31 plus item hash, e.g. a category hash of 3 and an item hash of 4
        // give 97.
        return this.expandContent.hashCode() + (this.libraryCategory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnDrillDown(libraryCategory=" + this.libraryCategory + ", expandContent=" + this.expandContent + ")";
    }
}

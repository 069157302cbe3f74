/*
 * Immutable snapshot of the editor's pages view: session id, selected page, page list, dock
 * options and the page aspect ratio. Equality, hashing and toString all use exactly these five
 * fields. The lazily derived current page is built from this instance when it is first read, so it
 * always reflects the fields stored at construction.
 */
package app.editor;

import format.FloatFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import ly.img.android.pesdk.ui.panels.item.BranchingFunction;

import java.util.List;

public final class EditorPagesState {
    public final List dockOptions;
    public final Lazy currentPage;
    public final float pageAspectRatio;
    public final List pages;
    public final PageItem selectedPage;
    public final int sessionId;

    public EditorPagesState(int sessionId, PageItem selectedPage, List pages, List dockOptions, float pageAspectRatio) {
        // Only dockOptions is null-checked at construction; the other references are stored as
        // given.
        Intrinsics.checkNotNullParameter(dockOptions, "dockOptions");
        this.sessionId = sessionId;
        this.selectedPage = selectedPage;
        this.pages = pages;
        this.dockOptions = dockOptions;
        this.pageAspectRatio = pageAspectRatio;
        // The current page index (in pages) is computed on first access and is left out of equals, hashCode and
        // toString.
        this.currentPage = LazyKt.lazy(new BranchingFunction(this, 13));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorPagesState)) {
            return false;
        }
        EditorPagesState editorPagesState = (EditorPagesState) obj;
        if (this.sessionId != editorPagesState.sessionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPage, editorPagesState.selectedPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, editorPagesState.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dockOptions, editorPagesState.dockOptions)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below, so equal states always hash alike.
        return Float.compare(this.pageAspectRatio, editorPagesState.pageAspectRatio) == 0;
    }

    public final int hashCode() {
        // Folds as ((((sessionId*31 + selectedPage)*31 + pages)*31 + dockOptions)*31 + ratio).
        // selectedPage, pages and dockOptions are dereferenced, so all three must be non-null when
        // hashed.
        return Float.hashCode(this.pageAspectRatio) + (this.dockOptions.hashCode() + (this.pages.hashCode() + (this.selectedPage.hashCode() + (Integer.hashCode(this.sessionId) * 31)) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("EditorPagesState(sessionId=");
        sb2.append(this.sessionId);
        sb2.append(", selectedPage=");
        sb2.append(this.selectedPage);
        sb2.append(", pages=");
        sb2.append(this.pages);
        sb2.append(", dockOptions=");
        sb2.append(this.dockOptions);
        sb2.append(", pageAspectRatio=");
        return FloatFormatter.appendAndToString(sb2, this.pageAspectRatio, ')');
    }
}

/*
 * Immutable editor change carrying the selected PageItem; the constructor rejects a null page, and
 * equality, hash and toString all defer to that page.
 */
package app.editor;

public final class PagesModePageSelectionChange implements EditorChange {
    public final PageItem page;

    public PagesModePageSelectionChange(PageItem page) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagesModePageSelectionChange)) {
            return false;
        }
        // areEqual is null-safe, but page is never null here because the constructor checks it.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.page, ((PagesModePageSelectionChange) obj).page);
    }

    public int hashCode() {
        return this.page.hashCode();
    }

    public String toString() {
        return "OnPagesModePageSelectionChange(page=" + this.page + ')';
    }
}

/*
 * Immutable editor change pairing a non-null PageItem with an int page height; two changes are
 * equal when the pages are equal and the heights match.
 */
package app.editor;

import format.FloatFormatter;

public final class PagesModePageBind implements EditorChange {
    public final PageItem page;
    public final int pageHeight;

    public PagesModePageBind(PageItem page, int pageHeight) {
        // A null page throws here, so hashCode can call page.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
        this.pageHeight = pageHeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagesModePageBind)) {
            return false;
        }
        PagesModePageBind pagesModePageBind = (PagesModePageBind) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.page, pagesModePageBind.page) && this.pageHeight == pagesModePageBind.pageHeight;
    }

    public int hashCode() {
        // The hash is the page hash times 31 plus the height; a page hash of 4 and a height of 100
        // give 224.
        return Integer.hashCode(this.pageHeight) + (this.page.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnPagesModePageBind(page=");
        builder.append(this.page);
        builder.append(", pageHeight=");
        return FloatFormatter.appendClosing(builder, this.pageHeight, ')');
    }
}

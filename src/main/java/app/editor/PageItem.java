/*
 * Page entry holding a block id, a boolean mark and a mutable bitmap. Equality and hashing use
 * only block and mark, so setting or replacing the bitmap never changes how items compare or where
 * they sit in hashed collections.
 */
package app.editor;

import android.graphics.Bitmap;

public final class PageItem {
    public Bitmap bitmap;
    public final int block;
    public final boolean mark;

    public PageItem(int block, boolean mark) {
        this.block = block;
        this.mark = mark;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageItem)) {
            return false;
        }
        PageItem pageItem = (PageItem) obj;
        if (this.block != pageItem.block) {
            return false;
        }
        return this.mark == pageItem.mark;
    }

    public final int hashCode() {
        // Hash is block*31 plus 1 when marked; for example, block 3 marked gives 94.
        return (this.mark ? 1 : 0) + (Integer.hashCode(this.block) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Page(block=");
        sb2.append(this.block);
        sb2.append(", mark=");
        return sb2.append(this.mark).append(')').toString();
    }
}

/*
 * Provides one function object whose kind picks what is done with index. For measurables it asks
 * intrinsic sizes, for list items it gives their position relative to index, for pages it tests
 * whether any link points to index, and for one kind it always throws.
 */
package app.channel.io

import androidx.compose.ui.layout.IntrinsicMeasurable
import app.ui.compose5.PageModel
import androidx.compose.foundation.lazy.LazyListItemInfo
import items.position

class IndexMapper(val index: Int, val kind: Int) : (Any?) -> Any? {
  /**
   * Index is passed as the available size on the other axis. Kind 0 and kind 7 both ask
   * minIntrinsicWidth, and kinds above 13 ask maxIntrinsicHeight.
   */
  fun invoke(target: IntrinsicMeasurable): Int {
    return when (this.kind) {
      0, 7 -> target.minIntrinsicWidth(this.index);
      1, 8 -> target.minIntrinsicHeight(this.index);
      2, 9 -> target.maxIntrinsicWidth(this.index);
      3, 10 -> target.maxIntrinsicHeight(this.index);
      11 -> target.minIntrinsicWidth(this.index);
      12 -> target.minIntrinsicHeight(this.index);
      13 -> target.maxIntrinsicWidth(this.index);
      else -> target.maxIntrinsicHeight(this.index);
    };
  }

  /**
   * Kinds 4, 5 and 6 are handled here, and every other kind casts the argument and uses the
   * intrinsic overload.
   */
  override fun invoke(p0: Any?): Any? {
    when (this.kind) {
      4 -> {
        val it: LazyListItemInfo = p0 as LazyListItemInfo;
        // The result is positive when the item lies after index and negative when it lies before.
        return it.position - this.index;
      }
      // The argument is ignored, and the message reports index.
      5 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index ${this.index}.");
      6 -> {
        val page: PageModel = p0 as PageModel;
        // True when the page refers to the index in any of its links.
        if (page.id == this.index || page.parentId == this.index) {
          return true;
        }

        if (page.prevId == this.index) {
          return true;
        }

        if (page.leftId == this.index) {
          return true;
        }

        if (page.rightId == this.index) {
          return true;
        }

        val childIds = page.childIds;
        // A null child list counts as no match.
        return childIds != null && childIds.contains(this.index);
      }
      else -> return this.invoke(p0 as IntrinsicMeasurable);
    }
  }
}

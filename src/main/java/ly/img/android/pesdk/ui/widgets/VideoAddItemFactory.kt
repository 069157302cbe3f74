/*
 * Ignores the index and returns a fresh VideoAddItem on every call.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.ui.widgets.VideoComposerView.VideoAddItem

object VideoAddItemFactory : (Int) -> VideoAddItem {
  override fun invoke(index: Int) = VideoAddItem()
}

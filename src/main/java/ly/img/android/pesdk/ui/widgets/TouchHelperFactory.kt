/*
 * Each call builds a new ItemTouchHelper from the view's TouchCallback and attaches it to that
 * view.
 */
package ly.img.android.pesdk.ui.widgets

import androidx.recyclerview.widget.ItemTouchHelper

class TouchHelperFactory(@JvmField val view: VideoComposerView) : () -> ItemTouchHelper {
  override fun invoke(): ItemTouchHelper {
    return ItemTouchHelper(view.TouchCallback()).also {
      it.attachToRecyclerView(view)
    }
  }
}

/*
 * Turns an enabled image pick into a library event, replacing the item at key when one is given
 * and adding it otherwise, then sends Enabled(true) to the editor's view model.
 */
package app.editor

import android.net.Uri
import scope.EditorContext2
import app.imaging.SourceStyles
import app.editor.config.EditorImpl
import app.upload.asset.Enabled
import action.AddUriEvent
import action.ReplaceUriEvent

class ImageSourceAction(
  private val primary: Boolean,
  private val key: Int?,
  private val uri: Uri?,
  private val inModel: Boolean,
) : (EditorContext2, Boolean) -> Unit {
  override fun invoke(
    e: EditorContext2,
    isEnabled: Boolean,
  ) {
    // Check if the item is enabled before proceeding
    if (isEnabled) {
      val source = if (primary) SourceStyles.primary() else SourceStyles.secondary()
      // Both branches force uri to be non-null, so a null uri throws here.
      val editorEvent = if (key != null) {
        ReplaceUriEvent(source, uri!!, key)
      } else {
        AddUriEvent(source, uri!!, inModel)
      }
      (e.context as EditorImpl).viewModel!!.libraryViewModel.onEvent(editorEvent)
      (e.context as EditorImpl).viewModel!!.onEvent(
        Enabled(true),
      )
    }
  }
}

/*
 * Kinds 0 and 1 send a ToggleEvent built from the two arguments. Other kinds render composable
 * content that gives a ContextEvent for the view model's context to the current event handler.
 */
package app.editor

import androidx.compose.runtime.Composer
import app.ui.compose.ContextEvent
import app.ui.compose.EventHandlers

class ToggleDispatcher(
  private val viewModel: EditorViewModel,
  private val kind: Int,
) : (Any?, Any?) -> Unit {
  override fun invoke(first: Any?, second: Any?) {
    when (kind) {
      0, 1 -> {
        viewModel.send(
          ToggleEvent(first as Boolean, second as Int?, false),
        )
      }

      else -> {
        // Composable content: skipped when its inputs are unchanged
        val composer = first as Composer
        if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceableGroup(1718267522)
          // If reading the current handler throws, the group is still closed and the fallback
          // handler is used.
          val result = runCatching { EventHandlers.current(composer) }
          composer.endReplaceableGroup()
          val handler = result.getOrElse { EventHandlers.fallback(composer, 8) }
          handler.onEvent(ContextEvent(viewModel.context))
        }
      }
    }
  }
}

package app.editor

import action.EditorEvent

class EditorEventSender(
  private val receiver: EditorViewModel,
  private val index: Int,
) : ((EditorEvent) -> Unit) {
  /**
   * Forwards each event unchanged to the receiver.
   */
  override fun invoke(p0: EditorEvent) {
    receiver.send(p0)
  }
}

package app.editor

import action.EditorEvent

class EditorEventSender(
  private val receiver: EditorViewModel,
  private val index: Int,
) : ((EditorEvent) -> Unit) {
  /** The box that the edit panel's toolbar sits in and the screen's orientation, as the panel hands them with kind 1. */
  var boxScope: o0.y_2? = null
  var orientation: Int = 0

  constructor(receiver: EditorViewModel, boxScope: o0.y_2, orientation: Int, index: Int) : this(receiver, index) {
    this.boxScope = boxScope
    this.orientation = orientation
  }

  /**
   * Forwards each event unchanged to the receiver.
   */
  override fun invoke(event: EditorEvent) {
    receiver.send(event)
  }
}

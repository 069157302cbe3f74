package app.swipe

import drag.Direction
import drag.DragAction

/** The arrow on a trim handle (the way it can still lengthen the clip): the timeline entry's Direction. */
typealias SwipeRowContent = Direction

/** The drag that a clip's gesture starts: its body (Move) or its end handle (Trailing), as the timeline entry's DragAction. */
object GestureMode {
    @JvmField val Move = DragAction.Move
    @JvmField val Trailing = DragAction.End
}

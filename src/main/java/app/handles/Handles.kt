package app.handles

import androidx.compose.runtime.MutableState
import app.swipe.SwipeRowContent
import app.timeline.TimelineController
import app.ui.compose5.TrimState
import drag.DragAction
import z0.p0_2

// A clip's trim handles share the timeline entry's rules (z0.p0_2): the arrows, and the drag's start
// and end (playback paused while dragged, resumed after if it played).

/** The start handle's arrow; [atMax]: the handle is at its limit. */
fun leadingContent(source: TrimState, atMax: Boolean): SwipeRowContent = p0_2.leftDirection(source, atMax)

/** The end handle's arrow; [atMax]: the handle is at its limit. */
fun trailingContent(source: TrimState, atMax: Boolean): SwipeRowContent = p0_2.rightDirection(source, atMax)

/** Starts a drag of [mode]: [state] holds it, [playing] whether playback ran before. */
fun startDrag(track: TimelineController, state: MutableState<Any?>, playing: MutableState<Any?>, mode: DragAction) =
    p0_2.startAction(track, state, playing, mode)

/** Ends the drag. */
fun finishDrag(track: TimelineController, state: MutableState<Any?>, playing: MutableState<Any?>) =
    p0_2.finishAction(track, state, playing)

package app.swipe

/**
 * A slider's press and tap handlers under the names that ProgressCoroutine makes them by (kind 1):
 * a press sets the press offset along the track until it is released (OffsetSuspendLambda); a tap
 * launches its drag (DragLambda). ScrollBlock is the tap's drag of nothing (ActionCollector).
 */
typealias A1_2 = OffsetSuspendLambda

typealias D1_2 = DragLambda

typealias ScrollBlock = app.compose.indicator.DragAction

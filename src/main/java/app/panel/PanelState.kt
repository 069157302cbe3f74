package app.panel

/**
 * The timeline panel's horizontal scroll state, which the timeline's selection collector
 * (ui.timeline.CollectSourceCoroutine) moves to the selected clip.
 */
typealias PanelState = androidx.compose.foundation.ScrollState

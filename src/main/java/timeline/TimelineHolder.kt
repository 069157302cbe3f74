package timeline

/**
 * The timeline that pesdk utils' FunctionAdapter kind 8 toggles the looping of: the editor's
 * app.timeline.TimelineController (its playback is the selected clip's PlaybackSeeker).
 */
typealias TimelineHolder = app.timeline.TimelineController

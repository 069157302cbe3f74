package timeline

/**
 * The timeline panel's state (AppHelpers.TimelinePanel, its content and its scroll effect): the
 * editor controller's timeline (EditorUiViewState.timelineState).
 */
typealias TimelineState = app.timeline.TimelineController

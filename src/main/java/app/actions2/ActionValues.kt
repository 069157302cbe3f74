package app.actions2

// Binding: the editor actions that ActionDispatcher passes by their bare names, as values (their
// Java classes' shared INSTANCE), for the callers in this package.

internal val EmptyAction get() = app.editor.EmptyAction.INSTANCE
internal val NoOpAction get() = app.editor.NoOpAction.INSTANCE
internal val OnDoubleTapCanvas get() = app.editor.OnDoubleTapCanvas.INSTANCE
internal val OnSelectionChanged get() = app.editor.OnSelectionChanged.INSTANCE
internal val ResetAction get() = app.editor.ResetAction.INSTANCE
internal val OnClearSelection get() = app.editor.OnClearSelection.INSTANCE
internal val OnRedo get() = app.editor.OnRedo.INSTANCE
internal val OnPlay get() = app.editor.OnPlay.INSTANCE
internal val OnEnableTimeline get() = app.editor.OnEnableTimeline.INSTANCE
internal val ShowAction get() = app.editor.ShowAction.INSTANCE
internal val ClearAction get() = app.editor.ClearAction.INSTANCE
internal val OnLoadFailed get() = app.editor.OnLoadFailed.INSTANCE
internal val PreviousPage get() = app.editor.PreviousPage.INSTANCE

package access

import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import app.timeline.TimelineController
import scope.EditorContext2

/*
 * What an editor scope reaches (EditorActionLambda's split): the editor's engine, and the timeline
 * that the editor's controller holds for a video scene.
 */

/** The engine of the editor that this scope works in. */
val EditorContext2.engine: EngineInstance get() = (state as EditorImpl).engine

/** The timeline of the editor that this scope works in (its controller's; a video scene has one). */
val EditorContext2.timeline: TimelineController get() = (state as EditorImpl).viewModel!!.timelineController!!

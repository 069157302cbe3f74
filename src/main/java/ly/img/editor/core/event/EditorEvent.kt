package ly.img.editor.core.event

/** The editor's events, as the editor screen's content casts its onEvent to (app/editor2/EditorPanelContent). */
typealias EditorEvent = app.upload.asset.Action

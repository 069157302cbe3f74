package app.editor2

import android.os.Parcelable

/** The names that the engine screen's content and restart (EditorPanelContent, EditorSectionContent) give its values. */
typealias EditorConfig = EngineConfiguration
typealias EditorStateHolder = EditorConfiguration
typealias EditorContextImpl = EngineSession

/** The screen's initial external state: the configuration's header. */
val EditorConfiguration.initialState: Parcelable get() = header

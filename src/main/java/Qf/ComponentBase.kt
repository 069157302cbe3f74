package Qf

/** Binding: the editor component that an overlay gives (app.editor.ui.ComponentBase). */
typealias ComponentBase = app.editor.ui.ComponentBase

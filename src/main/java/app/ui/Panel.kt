package app.ui

/** The editor's panels (canvas menu, inspector bar, ...) under the name that LazyPanelGetter casts to: ComponentBase. */
typealias Panel = app.editor.ui.ComponentBase

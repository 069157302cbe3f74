package app.toggle

/** The preview toggle's click (app.toolbar.ToggleLambda) under the other editor's name. */
typealias ToggleCallback = app.toolbar.ToggleLambda

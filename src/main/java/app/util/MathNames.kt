package app.util

// The number helpers (math.MathUtils) under the name that the canvas menu's placement
// (app.editor.ui.ComposableLambdaKt) rounds by.

typealias MathUtils = math.MathUtils

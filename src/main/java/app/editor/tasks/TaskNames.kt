package app.editor.tasks

// The sprite snapping helper under the name that the text layer imports.
typealias SpriteRenderer = snapping.SnapHelper

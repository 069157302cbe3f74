package glcanvas

// The layer rect under the name that the overlay layer imports.
typealias GlLayerRect = canvas.GlLayerRect

package app.camera2.surface

/** Binding: the camera's external texture under the name that the preview binding takes it by. */
typealias SurfaceSource = surfacetexture.ExternalTexture

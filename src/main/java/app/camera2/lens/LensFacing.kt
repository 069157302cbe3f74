package app.camera2.lens

/** Binding: the camera's facing under the name that the preview binding sets it by. */
typealias LensFacing = camera.CameraFacing

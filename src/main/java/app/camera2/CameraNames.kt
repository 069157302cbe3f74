package app.camera2

import renderer.CameraRenderer

/** The camera preview view's renderer: it holds the preview use case and the camera's texture. */
val CameraPreviewView.binding: CameraRenderer
    get() = cameraRenderer

/** The camera view under the name that the preview binding takes it by. */
typealias CameraView = CameraPreviewView

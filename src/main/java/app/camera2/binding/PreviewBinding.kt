package app.camera2.binding

import app.camera2.CameraPreviewView
import renderer.CameraRenderer
import ly.img.android.pesdk.utils.f_2

/** Binding: the camera view's renderer (its preview and camera texture) under the name that the preview binding takes it by. */
typealias PreviewBinding = CameraRenderer

/** The renderer's camera-texture slot (`surfaceSlot.current` is the texture, once made). */
val CameraRenderer.surfaceSlot: f_2 get() = retryHolder

val f_2.current: Any? get() = c

/** The bound camera: the renderer holds the camera's config itself. */
val CameraRenderer.camera: CameraRenderer get() = this

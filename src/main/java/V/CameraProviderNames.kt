package V

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

// Binding: CameraX's camera provider (a stand-in, CameraX is not served) under V, as SwitchLambda's
// case 13 calls it before a capture: h_2 = ProcessCameraProvider, b() unbindAll, a(owner, selector,
// capture) bindToLifecycle.
typealias h_2 = ProcessCameraProvider

fun h_2.b() = unbindAll()

fun h_2.a(owner: LifecycleOwner, selector: CameraSelector, capture: ImageCapture) = bindToLifecycle(owner, selector, capture)

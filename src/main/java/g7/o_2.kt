package g7

import android.net.Uri
import androidx.camera.core.ImageCapture
import cameracontrol.CameraController
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity

/**
 * Told when the camera screen's picture is saved to uri (kind 1, SwitchLambda case 13): the camera
 * is free for the next capture, and the screen that asked for it (the controller's owner) handles the
 * picture on its main thread. A failed capture only frees the camera.
 */
class o_2(
    val controller: CameraController,
    val capture: ImageCapture,
    val uri: Uri,
    val kind: Int,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        val activity = controller.owner as CameraPreviewActivity?
        controller.owner = null
        activity?.runOnUiThread { activity.handleResultUri(uri) }
    }

    override fun onError(error: Exception) {
        error.printStackTrace()
        controller.owner = null
    }
}

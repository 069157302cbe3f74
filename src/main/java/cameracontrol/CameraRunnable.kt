package cameracontrol

import android.view.View
import android.widget.ToggleButton
import app.gl.RenderSurface
import camera.FlashMode
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity

/**
 * The camera screen's posted steps. Kind 1 runs on the preview's render thread when the screen
 * pauses and drops the preview's window surface; kind 4 runs on the main thread after the flash
 * mode changed and shows the camera's flash mode on the flash toggle (checked unless it is off).
 */
class CameraRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as RenderSurface).eglSurfaceHandler.release()
            else -> {
                val activity = target as CameraPreviewActivity
                val flashMode = synchronized(activity.camera) { activity.camera.flashMode }
                val toggle = activity.findViewById<View>(R.id.pesdk_button_toggle_flash_light)
                if (toggle is ToggleButton) {
                    toggle.isChecked = flashMode != null && flashMode != FlashMode.OFF
                }
            }
        }
    }
}

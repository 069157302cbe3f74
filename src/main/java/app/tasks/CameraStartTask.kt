package app.tasks

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import cameracontrol.CameraController
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity

/**
 * Starts the camera with the selected lens and the newly bound preview (run on the camera's
 * thread): the camera asks the preview's surface provider for a surface of its frame size (16:9
 * 1920x1080, else 4:3 1440x1080, kept as the camera's preview size) on the provider's executor. A
 * preview without a provider yet is left alone.
 */
class CameraStartTask(
    private val camera: CameraController,
    private val activity: CameraPreviewActivity,
    private val selector: CameraSelector,
    private val preview: Preview,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val provider = preview.surfaceProvider ?: return
        val size = if (preview.targetAspectRatio == 1) Size(1920, 1080) else Size(1440, 1080)
        synchronized(camera) { camera.previewSize = size }
        val request = SurfaceRequest(size)
        preview.surfaceProviderExecutor.execute { provider.onSurfaceRequested(request) }
    }
}

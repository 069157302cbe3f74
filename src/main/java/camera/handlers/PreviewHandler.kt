package camera.handlers

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import app.scene.assets.EngineInstance
import ld.r0_2

/**
 * What the camera preview leaves with the engine until it next starts rendering on a surface
 * (EngineInstance.startRendering runs it): the preview's texture belonged to the context before, so
 * the preview asks its surface provider for a new surface of the request's size.
 */
class PreviewHandler(
    private val fillId: Int,
    private val kind: Int,
    private val request: SurfaceRequest,
    private val camera: EngineInstance,
    private val preview: Preview,
    private val mirroredState: r0_2<Boolean>,
    private val onFirstFrameAvailable: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val provider = preview.surfaceProvider ?: return
        val next = SurfaceRequest(request.resolution)
        preview.surfaceProviderExecutor.execute { provider.onSurfaceRequested(next) }
    }
}

/*
 * Serves CameraX surface requests by backing each Surface with a SurfaceTexture on an engine
 * texture. A request makes a blocking SetPixelBufferCoroutine call sized to the resolution, whose
 * numeric result becomes the texture name, and queues a PreviewHandler on the engine. A rotation
 * listener stores an orientation name and reapplies the transform. Each frame is latched and
 * pushed to the engine again; the first frame also triggers the transform update and
 * onFirstFrameAvailable.
 */
package camera.preview

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import app.scene.assets.EngineInstance
import camera.handlers.PreviewHandler
import camera.surface.SurfaceReleaser
import camera.transform.applyTransformUpdate
import engine.nativecalls.SetPixelBufferCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import ld.r0_2
import java.util.concurrent.Executor

class SurfaceRequestHandler(
    private val camera: EngineInstance,
    private val cameraIndex: Int,
    private val executor: Executor,
    private val handler: Handler,
    private val preview: Preview,
    private val mirroredState: r0_2<Boolean>,
    private val onFirstFrameAvailable: () -> Unit,
    private val transformationInfo: Ref.ObjectRef<String>,
    private val isFirstFrameAvailable: Ref.BooleanRef,
    private val coroutineScope: CoroutineScope
) : Preview.SurfaceProvider {

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // A stopped engine gets no surface, so the request is declined at once.
        if (!camera.checkRunning()) {
            request.willNotProvideSurface()
            return
        }

        val size = request.resolution
        val width = size.width
        val height = size.height
        // Copies of the resolution, used only for the initial pixel-buffer call.
        val mergedDirectFrame = size.width
        val internalTextureUnit = size.height

        // Texture name used to back the preview SurfaceTexture
        val blockApi = camera.blockApi
        // runBlocking holds the calling thread until the engine call returns; its result is the
        // texture name used below.
        val texId = runBlocking(
            EmptyCoroutineContext,
            SetPixelBufferCoroutine(blockApi, null, blockApi, cameraIndex, mergedDirectFrame, internalTextureUnit)
        )
        EngineInstance.postPendingRender(blockApi.engineHandle)

        val textureId = (texId as Number).toInt()

        val previewHandler = PreviewHandler(
            cameraIndex, 1,
            request, camera, preview, mirroredState, onFirstFrameAvailable
        )
        camera.checkMainThread()
        camera.pendingActions.add(previewHandler)

        request.setTransformationInfoListener(executor, object : SurfaceRequest.TransformationInfoListener {
            override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
                // Rotation in degrees mapped to an orientation name
                val r = info.rotationDegrees
                // Example: 90 degrees gives "Left"; any value other than 90, 180 or 270, including
                // 0, gives "Up".
                transformationInfo.element = when (r) {
                    90 -> "Left"
                    180 -> "Down"
                    270 -> "Right"
                    else -> "Up"
                }
                applyTransformUpdate(cameraIndex, isFirstFrameAvailable, transformationInfo, mirroredState, camera)
            }
        })

        val texture = SurfaceTexture(textureId)
        // Matching the buffer size to the requested resolution keeps frames at the size that was
        // asked for.
        texture.setDefaultBufferSize(width, height)
        texture.setOnFrameAvailableListener(object : SurfaceTexture.OnFrameAvailableListener {
            override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
                // Once the engine stops or has no render target, the frame is still latched so the
                // texture keeps draining, but nothing is sent to the engine.
                if (!camera.checkRunning() || camera.renderTarget == null) {
                    request.willNotProvideSurface()
                    try {
                        texture.updateTexImage()
                    } catch (e: Exception) {
                    }
                    return
                }

                // The flag is set before applyTransformUpdate, which receives the same flag, so
                // the transform and callback run only on the first frame.
                if (!isFirstFrameAvailable.element) {
                    isFirstFrameAvailable.element = true
                    applyTransformUpdate(cameraIndex, isFirstFrameAvailable, transformationInfo, mirroredState, camera)
                    onFirstFrameAvailable()
                }

                // Latches the newest frame, then repeats the pixel-buffer call at the surface
                // width and height; any exception drops only that frame.
                try {
                    texture.updateTexImage()
                    val mergedDirectFrame2 = camera.blockApi
                    val result = runBlocking(
                        EmptyCoroutineContext,
                        SetPixelBufferCoroutine(mergedDirectFrame2, null, mergedDirectFrame2, cameraIndex, width, height)
                    )
                    EngineInstance.postPendingRender(mergedDirectFrame2.engineHandle)
                    (result as Number).toInt()
                } catch (e: Exception) {
                }
            }
        }, handler)

        val surface = Surface(texture)
        // SurfaceReleaser gets the scope, surface and texture so they can be released once CameraX
        // stops using the surface.
        request.provideSurface(surface, executor, SurfaceReleaser(coroutineScope, surface, texture))
    }
}

package renderer

import android.graphics.SurfaceTexture
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Preview
import app.camera2.CameraPreviewView
import app.gl.RenderSurface
import app.settings.StateHandler
import ly.img.android.pesdk.utils.f_2

/**
 * The camera preview's renderer: the frame state that CameraPreviewView draws from (the camera
 * texture's and the operation runner's slots, the GL matrices, the clear colour) and the preview
 * use case the camera texture is handed to. A new camera frame flags the next draw.
 */
class CameraRenderer(
    @JvmField val config: Any?,
    @JvmField val view: CameraPreviewView,
    @JvmField val glContext: StateHandler,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField val clearColor = FloatArray(4)
    @JvmField var frameAvailable = false
    /** The camera texture's slot (c: the ExternalTexture, made on the first frame drawn). */
    @JvmField val retryHolder = f_2()
    /** The operation runner's slot (c: the GlOperationRunner of the view's size). */
    @JvmField val runnerHolder = f_2()
    /** The preview use case bound to the camera; it gets the camera texture's surface. */
    @JvmField var preview: Preview? = null
    @JvmField val eventQueue = EventQueue()
    @JvmField val texMatrix = identity()
    @JvmField val mvpMatrix = identity()
    @JvmField val viewMatrix = identity()
    @JvmField val modelMatrix = identity()
    @JvmField val projectionMatrix = identity()
    @JvmField val surface: RenderSurface? = view

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        synchronized(this) { frameAvailable = true }
        RenderSurface.scheduleRender(view)
    }

    /** Runs the queued callbacks on the main thread, in order (CameraX binds there). */
    class EventQueue {
        private val handler = Handler(Looper.getMainLooper())

        fun enqueue(callback: (Any?) -> Any?) {
            handler.post { callback(null) }
        }
    }

    private companion object {
        fun identity() = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    }
}

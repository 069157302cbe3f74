package camera.preview

import android.os.Handler
import android.os.Looper
import androidx.camera.core.Preview
import androidx.core.os.ExecutorCompat
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ld.r0_2
import target.RenderTarget

// Bindings: the engine names that the camera preview reads (the API's engine as its handle, the
// render target that a bind method set).

val EngineContext.engineHandle: EngineInstance get() = engine

val EngineInstance.renderTarget: RenderTarget? get() = binding

/**
 * Shows the camera's preview in the engine's pixel-stream fill: the preview's surface requests are
 * answered with the fill's texture (on the main thread, where the engine runs), and the fill follows
 * the camera's transformation and the mirrored state.
 */
fun EngineInstance.showCameraPreview(
    preview: Preview, fillId: Int, mirroredState: r0_2<Boolean>, scope: CoroutineScope, onFirstFrameAvailable: () -> Unit,
) {
    val transformationInfo = Ref.ObjectRef<String>().apply { element = "Up" }
    val isFirstFrameAvailable = Ref.BooleanRef()
    val handler = Handler(Looper.getMainLooper())
    scope.launch { previewCollectCoroutine(mirroredState, isFirstFrameAvailable, transformationInfo, this@showCameraPreview, fillId) }
    val executor = ExecutorCompat.create(handler)
    preview.setSurfaceProvider(executor, SurfaceRequestHandler(
        this, fillId, executor, handler, preview, mirroredState, onFirstFrameAvailable, transformationInfo, isFirstFrameAvailable, scope,
    ))
}

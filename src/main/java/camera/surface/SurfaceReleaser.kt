package camera.surface

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** When the camera is done with the preview's surface, the surface and its texture are released on the scope. */
class SurfaceReleaser(
    private val coroutineScope: CoroutineScope,
    private val surface: Surface,
    private val texture: SurfaceTexture,
) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        coroutineScope.launch {
            surface.release()
            texture.release()
        }
    }
}

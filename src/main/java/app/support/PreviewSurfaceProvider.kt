package app.support

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.os.ExecutorCompat
import android.os.Handler
import android.os.Looper
import surfacetexture.ExternalTexture

/**
 * Hands the camera's preview frames to the camera texture: a surface request gets the texture's
 * surface, sized to the requested resolution; a texture without a surface yet declines it.
 */
class PreviewSurfaceProvider(
    private val source: ExternalTexture,
    private val config: Any?,
    private val camera: Any?,
) : Preview.SurfaceProvider {
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val size = request.resolution
        source.setSize(size.width, size.height)
        val surface = source.surface
        if (surface == null) {
            request.willNotProvideSurface()
        } else {
            request.provideSurface(surface, ExecutorCompat.create(Handler(Looper.getMainLooper()))) {}
        }
    }
}

package r7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.camera.CameraCalls

/** The camera's fallback screen in compiled form (CameraContent): CameraComposables' CameraFallback. */
object f_2 {
    @JvmStatic
    fun l(
        modifier: Modifier,
        granted: Boolean,
        pending: Boolean,
        error: Throwable?,
        onClose: () -> Unit,
        onPermissionRequest: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        CameraCalls.fallback(modifier, granted, pending, error, onClose, onPermissionRequest, composer)
    }
}

package e

import android.net.Uri
import ly.img.android.pesdk.backend.model.state.CameraState

/**
 * The callback that gets the uri made for a captured file (kind 24, the camera screen's capture into
 * a gallery folder): none cancels the capture; otherwise the camera state keeps the uri as its output
 * and the capture goes on.
 */
class g_2(
    val state: CameraState,
    val onCancel: () -> Any?,
    val onUriReady: () -> Any?,
    val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            onCancel()
        } else {
            state.outputUri = uri
            onUriReady()
        }
    }
}

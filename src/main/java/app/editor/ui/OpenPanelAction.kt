/*
 * Opens the system visual media picker through an editor event: videos only in video-mode scenes,
 * images only otherwise.
 */
package app.editor.ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.editor.engine.scene
import app.scene.assets.SceneMode
import app.upload.asset.UiEvent

internal object OpenPanelAction : (BoxMarker) -> Unit {
    override fun invoke(scope: BoxMarker) {
        val editor = scope.editor
        // Video scenes pick videos only, all other scenes pick images only.
        val mediaType = if (editor.engine().scene.getMode() == SceneMode.VIDEO) {
            PickVisualMedia.VideoOnly
        } else {
            PickVisualMedia.ImageOnly
        }
        val request = PickVisualMediaRequest(mediaType)
        // The picker contract, the request and the handler travel together, and
        // ResolveMediaUriAction receives the result as a nullable Uri.
        editor.events()
            .sendAction(
                UiEvent.Open(PickVisualMedia(), request, ResolveMediaUriAction)
            )
    }
}

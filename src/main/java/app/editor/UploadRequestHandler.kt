/*
 * Wraps the view model as a three-argument callback that turns each upload request into one
 * UploadRequestEvent dispatch; both branches of each when do the same, so kind does not change the
 * outcome.
 */
package app.editor

import upload.UploadAssetSourceType

/** Forwards an upload request to [viewModel]. */
class UploadRequestHandler(val viewModel: EditorViewModel, val kind: Int) :
    (String, UploadAssetSourceType, Int?) -> Unit {

    fun requestUpload(mimeType: String, uploadAssetSourceType: UploadAssetSourceType, index: Int?) {
        val model = viewModel
        when (kind) {
            // The trailing false is fixed for every request; mimeType, source type and the
            // nullable index pass through as given.
            0 -> model.dispatch(UploadRequestEvent(mimeType, uploadAssetSourceType, index, false))
            else -> model.dispatch(UploadRequestEvent(mimeType, uploadAssetSourceType, index, false))
        }
    }

    override fun invoke(mimeType: String, uploadAssetSourceType: UploadAssetSourceType, index: Int?) {
        when (kind) {
            0 -> requestUpload(mimeType, uploadAssetSourceType, index)
            else -> requestUpload(mimeType, uploadAssetSourceType, index)
        }
    }
}

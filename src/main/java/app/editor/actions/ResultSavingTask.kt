package app.editor.actions

import android.net.Uri
import app.camera2.MultiTaskRunnable
import app.result.ActivityResult
import app.result.AssetType
import app.result.ResultCode
import app.result.ResultData
import license.SettingsMode
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.T_2
import util.threadlocal.MediaDecoder2

/**
 * Builds the export result data, then hands delivery to the UI thread. The result code is always
 * EXPORT_DONE here.
 */
class ResultSavingTask(val activity: CameraPreviewActivity, val sourceUri: Uri?, val resultUri: Uri?) : T_2("OnResultSaving") {

    override fun run() {
        // The data container to communicate with the caller
        val data = ActivityResult(ResultCode.EXPORT_DONE)

        // Store the product into the result data
        MediaDecoder2.put((data.resultData as ResultData).values, AssetType.PRODUCT.value, SettingsMode::class, SettingsMode.PESDK)

        val stateHandler = activity.stateHandler
        MediaDecoder2.put((data.resultData as ResultData).values, AssetType.SETTINGS_LIST.value, SettingsList::class, stateHandler.getSettingsList())

        // A null URI is skipped, so the result data then has no entry under that key.
        if (sourceUri != null) {
            // Provide the source URI to the result data
            MediaDecoder2.put((data.resultData as ResultData).values, AssetType.SOURCE_URI.value, Uri::class, sourceUri)
        }

        if (resultUri != null) {
            // Provide the result URI to the result data
            MediaDecoder2.put((data.resultData as ResultData).values, AssetType.RESULT_URI.value, Uri::class, resultUri)
        }

        // Delivery runs on the UI thread only after every entry has been stored above.
        activity.runOnUiThread(MultiTaskRunnable(3, activity, data))
    }


}

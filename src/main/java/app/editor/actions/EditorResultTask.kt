package app.editor.actions

import android.net.Uri
import app.result.ActivityResult
import app.result.ResultCode
import app.result.AssetType
import app.result.ResultData
import app.result.EditorFinishTask
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.utils.T_2
import ly.img.android.pesdk.utils.ThreadUtils
import util.threadlocal.MediaDecoder2

/**
 * Unlike the camera result, no product entry is stored. The export flag chooses EXPORT_DONE or
 * DONE_WITHOUT_EXPORT.
 */
class EditorResultTask(groupId: String, val export: Boolean, val activity: EditorActivity, val sourceUri: Uri?, val resultUri: Uri?) : T_2(groupId) {

    override fun run() {
        // The data container to communicate with the caller
        val data = ActivityResult(if (export) ResultCode.EXPORT_DONE else ResultCode.DONE_WITHOUT_EXPORT)

        val stateHandler = activity.stateHandler
        MediaDecoder2.put((data.resultData as ResultData).values, AssetType.SETTINGS_LIST.value, SettingsList::class, stateHandler.getSettingsList())

        // Null URIs are skipped, so the caller must tolerate missing source or result entries.
        if (sourceUri != null) {
            // Provide the source URI to the result data
            MediaDecoder2.put((data.resultData as ResultData).values, AssetType.SOURCE_URI.value, Uri::class, sourceUri)
        }

        if (resultUri != null) {
            // Provide the result URI to the result data
            MediaDecoder2.put((data.resultData as ResultData).values, AssetType.RESULT_URI.value, Uri::class, resultUri)
        }

        val editorShowState = activity.stateHandler.get(EditorShowState::class)
        // finishing is set before the finish task is handed to the main thread, so it is already true when
        // that task is queued.
        editorShowState.D0 = true

        ThreadUtils.runOnMainThread(EditorFinishTask(activity, true, data, 2))
    }
}

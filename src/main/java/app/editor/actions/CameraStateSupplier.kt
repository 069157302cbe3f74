/*
 * Supplies a value chosen by index: 0 returns the activity's CameraState, 1 its FilterSettings,
 * and any other index runs a storage-permission flow and returns Unit.
 */
package app.editor.actions

import android.Manifest
import android.view.View
import android.widget.Toast
import handlers.ActivityCallback
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.ui.widgets.d_2
import permissions.PermissionCheck
import ui.graphics.CallbackAdapter

class CameraStateSupplier(val activity: CameraPreviewActivity, val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> activity.stateHandler.get(CameraState::class)
            1 -> activity.stateHandler.get(FilterSettings::class)
            else -> {
                // When WRITE_EXTERNAL_STORAGE is reported as granted, only a long toast is shown.
                if (PermissionCheck.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, activity.getString(2131886854), Toast.LENGTH_LONG).show()
                } else {
                    val wv = d_2(activity)

                    // R.id.rootView
                    val rootView = activity.findViewById<View>(2131296748)

                    // Callback id 25 marks this flow for the camera activity, and
                    // EditorActionLambda uses 26 for the same flow in the editor.
                    wv.a = CallbackAdapter(ActivityCallback(activity, 25))
                    wv.a(rootView,
                        activity.getString(2131886837),
                        activity.getString(2131886835),
                        activity.getString(2131886836),
                        activity.getString(2131886834))
                }
                // Unit is given explicitly so that this branch yields a value for the Any? result.
                Unit
            }
        }
    }
}

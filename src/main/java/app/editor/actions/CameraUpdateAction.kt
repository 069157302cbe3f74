/*
 * Index 0 hands the storage-permission flow (CameraStateSupplier index 2) to ThreadUtils.d and
 * then calls callback.a(null). Other indices pass activity.P().G0 to callback.a.
 */
package app.editor.actions

import app.adapters.G0
import app.adapters.P
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.V_2

class CameraUpdateAction(val callback: V_2, val activity: CameraPreviewActivity, val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (index) {
            0 -> {
                ThreadUtils.d(CameraStateSupplier(activity, 2))
                callback.a(null)
            }
            else -> callback.a(activity.P().G0)
        }
        return Unit
    }
}

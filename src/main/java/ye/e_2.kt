package ye

import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.V_2

/**
 * The two callbacks of the camera screen's capture (SwitchLambda case 13) that deliver the output
 * uri through result, whose waiter then takes the picture: kind 0 cancels (null, no picture is
 * taken), kind 1 hands on the uri the camera state now holds.
 */
class e_2(val result: V_2, val activity: CameraPreviewActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            result.a(null)
        } else {
            result.a(activity.cameraState.outputUri)
        }
    }
}

package handlers

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * The storage permission prompt's accept answer, handed back to the activity that showed it
 * (kind 25: CameraStateSupplier's camera preview, 26: EditorActionLambda's editor): the storage
 * permission is asked for again.
 */
class ActivityCallback(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25, 26 -> ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
            )
        }
    }
}

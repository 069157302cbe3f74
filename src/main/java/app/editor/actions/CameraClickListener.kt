/*
 * Routes a click on a camera preview control to the activity, chosen by the index fixed at
 * construction: 0 takes a picture, 1 switches the camera, 2 toggles the flash, and any other index
 * opens the system image picker.
 */
package app.editor.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import license.AppContext
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton

class CameraClickListener(val activity: CameraPreviewActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                activity.onTakePicture(view)
            }
            1 -> {
                activity.onSwitchCamera(view)
            }
            2 -> {
                activity.onToggleFlashLight(view)
            }
            else -> {
                // Any index other than 0 to 2 needs the clicked view to be a GalleryButton, or
                // this cast throws.
                val btn = view as GalleryButton
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                // The picker is limited to external images, both by data type and by
                // EXTRA_MIME_TYPES.
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                try {
                    activity.startActivityForResult(photoPickerIntent, 1)
                    // This runs only when starting the picker did not throw.
                    activity.P().c("CameraState.PHOTO_ROLL_OPEN", false)
                } catch (e: ActivityNotFoundException) {
                    // If no app can handle the pick intent, a long toast from a string resource is
                    // shown instead.
                    Toast.makeText(AppContext.getContext(), 2131886952,
                            Toast.LENGTH_LONG)
                            .show()
                }
            }
        }
    }
}

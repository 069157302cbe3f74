package ly.img.android.pesdk.ui.widgets

import android.app.AlertDialog
import android.content.Context
import android.view.View
import ui.graphics.CallbackAdapter

/**
 * The storage permission prompt (EditorActionLambda 2, CameraStateSupplier 2): a dialog over the
 * given root view with a title, a message and accept/cancel buttons; accept goes to [a].
 */
class d_2(val context: Context) {
    @JvmField
    var a: CallbackAdapter? = null

    fun a(rootView: View?, title: String, message: String, accept: String, cancel: String) {
        AlertDialog.Builder(rootView?.context ?: context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(accept) { _, _ -> a?.onAccept() }
            .setNegativeButton(cancel, null)
            .show()
    }
}

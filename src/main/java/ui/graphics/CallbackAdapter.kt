package ui.graphics

/** Hands the permission prompt's accept click (widgets.d_2) on to [callback]. */
class CallbackAdapter(val callback: () -> Unit) {
    fun onAccept() {
        callback()
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.interop

import android.view.View
import androidx.compose.ui.viewinterop.AndroidViewHolder

/** Binding (README, "The Compose binding"): Compose UI's holder of an Android view in a layout. */
typealias ViewHolderHost = AndroidViewHolder

/** The held view's setter under its compiled name (the field is fixed at construction in the served Compose). */
fun AndroidViewHolder.`setView$ui_release`(view: View) {
    AndroidViewHolder::class.java.getDeclaredField("view").apply { isAccessible = true }.set(this, view)
}

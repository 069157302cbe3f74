@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.platform

import androidx.compose.ui.platform.AndroidComposeView
import android.view.ViewGroup

/** Binding (README, "The Compose binding"): the Compose host view (Compose UI's AndroidComposeView). */
typealias ComposeHostView = AndroidComposeView

/** The handler of the Android views in the composition, under its compiled name. */
fun AndroidComposeView.`getAndroidViewsHandler$ui_release`(): ViewsHandler =
    ViewsHandler(AndroidComposeView::class.java.getMethod("getAndroidViewsHandler\$ui_release").invoke(this) as ViewGroup)

/**
 * The composition's Android views handler (Compose UI's; its class is internal there, so its type
 * can't stand in this module's code: it is held as the ViewGroup it is, its maps read by their
 * JVM getters).
 */
class ViewsHandler(private val handler: ViewGroup) {
    val holderToLayoutNode: HashMap<*, *>
        get() = handler.javaClass.getMethod("getHolderToLayoutNode").invoke(handler) as HashMap<*, *>

    val layoutNodeToHolder: HashMap<*, *>
        get() = handler.javaClass.getMethod("getLayoutNodeToHolder").invoke(handler) as HashMap<*, *>

    fun addView(view: android.view.View) = handler.addView(view)

    fun removeViewInLayout(view: android.view.View) = handler.removeViewInLayout(view)
}

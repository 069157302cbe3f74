@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.platform

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidViewsHandler

/** Binding (README, "The Compose binding"): the Compose host view (Compose UI's AndroidComposeView). */
typealias ComposeHostView = AndroidComposeView

/** The handler of the Android views in the composition, under its compiled name. */
fun AndroidComposeView.`getAndroidViewsHandler$ui_release`(): ViewsHandler = ViewsHandler(androidViewsHandler)

/** The composition's Android views handler (Compose UI's, not visible to the callers' files). */
class ViewsHandler(private val handler: AndroidViewsHandler) {
    val holderToLayoutNode: HashMap<*, *>
        get() = handler.holderToLayoutNode

    val layoutNodeToHolder: HashMap<*, *>
        get() = handler.layoutNodeToHolder

    fun addView(view: android.view.View) = handler.addView(view)
}

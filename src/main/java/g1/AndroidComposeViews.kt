@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package g1

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidViewsHandler

// Binding (README, "The Compose binding"): Compose UI's AndroidComposeView under g1.v_2; its
// internal androidViewsHandler under its JVM name.
typealias v_2 = AndroidComposeView

@Suppress("FunctionName")
fun v_2.`getAndroidViewsHandler$ui_release`(): AndroidViewsHandler = androidViewsHandler

/** AndroidViewsHandler's holder maps under their JVM getter names. */
fun AndroidViewsHandler.getLayoutNodeToHolder() = layoutNodeToHolder

fun AndroidViewsHandler.getHolderToLayoutNode() = holderToLayoutNode

/** y: registerOnEndApplyChangesListener, as SwitchLambda's case 6 hands it ActionFunction's case 11. */
@Suppress("UNCHECKED_CAST")
fun v_2.y(listener: () -> Any?) = registerOnEndApplyChangesListener(listener as () -> Unit)

/** removeViewInLayout, ViewGroup's, as ActionFunction's case 11 calls it on the handler. */
fun AndroidViewsHandler.removeViewInLayout(view: android.view.View) = (this as android.view.ViewGroup).removeViewInLayout(view)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package g1

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.AndroidViewHolder
import app.platform.ViewsHandler

// Binding (README, "The Compose binding"): Compose UI's AndroidComposeView under g1.v_2; its
// internal androidViewsHandler under its JVM name (app.platform's, held as its ViewGroup).
typealias v_2 = AndroidComposeView

/** AndroidViewsHandler's holder maps under their JVM getter names. */
@Suppress("UNCHECKED_CAST")
fun ViewsHandler.getLayoutNodeToHolder() = layoutNodeToHolder as HashMap<LayoutNode, AndroidViewHolder>

@Suppress("UNCHECKED_CAST")
fun ViewsHandler.getHolderToLayoutNode() = holderToLayoutNode as HashMap<AndroidViewHolder, LayoutNode>

/** y: registerOnEndApplyChangesListener, as SwitchLambda's case 6 hands it ActionFunction's case 11. */
@Suppress("UNCHECKED_CAST")
fun v_2.y(listener: () -> Any?) = registerOnEndApplyChangesListener(listener as () -> Unit)

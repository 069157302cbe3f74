@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package y1

// Binding (README, "The Compose binding"): Compose UI's AndroidViewHolder (the view that hosts an
// Android view in a composition) under y1.g_2.
typealias g_2 = androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * The holder's view cleared on detach (SwitchLambda case 6, the layout node's onDetach in an older
 * Compose). Compose 1.7's holder keeps its view (a final val): on detach it takes the view out of its
 * layout, and on attach it adds it again. Clearing is that removal; a view given back is added again
 * when it is not in the holder.
 */
@Suppress("FunctionName")
fun g_2.`setView$ui_release`(newView: android.view.View?) {
    if (newView == null) {
        removeViewInLayout(view)
    } else if (newView.parent !== this) {
        addView(newView)
    }
}

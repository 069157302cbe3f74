@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.platform

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

/**
 * The accessibility delegate of an Android view inside a composition: the view's node is reported
 * as a child of its layout node's nearest semantics parent (the host view when there is none).
 */
class NodeAccessibilityDelegate(
    private val layoutNode: LayoutNode,
    private val owner: AndroidComposeView,
    private val hostView: View,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val parent = compat.ComposeInternals.findClosestParentNode(layoutNode) { node ->
            compat.ComposeInternals.outerSemantics(node) != null
        } as LayoutNode?
        val rootId = owner.semanticsOwner.unmergedRootSemanticsNode.id
        val parentId = parent?.semanticsId
        info.setParent(hostView, if (parentId == null || parentId == rootId) View.NO_ID else parentId)
    }
}

/*
 * Holds the focus state of one node in a modifier chain and reacts when that focus must be reset
 * or rechecked. updateFocusState releases focus through the owner's DefaultFocusOwner for Active
 * or Captured nodes; otherwise it queues the focus event nodes above and drops ActiveParent to
 * Inactive. fetchFocusProperties builds a fresh FocusPropertyValues and lets properties nodes
 * found above change it, while validateFocusProperties releases focus when the observed properties
 * say the node is no longer focusable. Both walks start from this node's child link, follow child
 * links, then continue from the tail of each parent tree node's chain.
 */
package app.focus

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import lambdas.CapturingLambda
import locals.LocalValueReader
import modifier.ChainNode
import nodes.NodeObserver
import nodes.NodeUtils
import nodes.TreeNode
import platform.OwnerView

class FocusTarget : ChainNode(), NodeObserver, LocalValueReader {
    /**
     * Starts Inactive; its value picks the branch in updateFocusState and validateFocusProperties.
     */
    @JvmField
    var focusState: FocusTargetState = FocusTargetState.Inactive

    /**
     * Example: an ActiveParent node queues its event nodes, then becomes Inactive; an Inactive
     * node only queues them and keeps its state.
     */
    fun updateFocusState() {
        val state = focusState
        if (state == FocusTargetState.Active || state == FocusTargetState.Captured) {
            ((NodeUtils.requireOwner(this) as OwnerView).focusOwner as DefaultFocusOwner).releaseFocus(true, true)
        } else {
            val activeParent = FocusTargetState.ActiveParent
            val inactive = FocusTargetState.Inactive
            if (state == activeParent) {
                removeFocusListeners()
                focusState = inactive
            } else if (state == inactive) {
                removeFocusListeners()
            }
        }
    }

    /**
     * Each call builds a new object, so properties nodes change only this result and never an
     * earlier one.
     */
    fun fetchFocusProperties(): FocusPropertyValues {
        val properties = FocusPropertyValues()
        properties.canFocus = true
        val defaultRequest = FocusRequestRef.DEFAULT
        properties.left = defaultRequest
        properties.right = defaultRequest
        properties.up = defaultRequest
        properties.down = defaultRequest
        properties.next = defaultRequest
        properties.previous = defaultRequest
        properties.start = defaultRequest
        properties.end = defaultRequest
        properties.enter = FocusPredicate.PARENT_CHECK
        properties.exit = FocusPredicate.CHILD_CHECK
        val self = node
        // check throws IllegalStateException on a detached node, as the walk needs its links.
        check(self.isAttached)
        var current: ChainNode? = self.child
        var treeNode: TreeNode? = NodeUtils.requireTreeNode(this)
        // Walks the nodes above this one, applying each properties node until a 0x400 node is reached
        while (treeNode != null) {
            // A tree node whose head has none of the 0xc00 bits in aggregateKindSet is skipped
            // without visiting its nodes.
            if (((treeNode.nodes.head as ChainNode).aggregateKindSet and 0xc00) != 0) {
                while (current != null) {
                    val kinds = current.kindSet
                    if ((kinds and 0xc00) != 0) {
                        // The 0x400 bit ends the walk even if the node also has the 0x800 bit.
                        if ((kinds and 0x400) != 0) {
                            return properties
                        }
                        // A node with the 0x800 bit but not 0x400 must be a FocusPropertiesNode,
                        // or check throws.
                        check(current is FocusPropertiesNode)
                        current.applyFocusProperties(properties)
                    }
                    current = current.child
                }
            }
            treeNode = treeNode.parentNode()
            if (treeNode != null) {
                val chain = treeNode.nodes
                if (chain != null) {
                    // A parent's chain is entered at its tail; a null chain leaves current null,
                    // so that level is skipped.
                    current = chain.tail as ChainNode
                    continue
                }
            }
            current = null
        }
        // Reached once the root is passed without meeting a 0x400 node.
        return properties
    }

    fun validateFocusProperties() {
        val state = focusState
        // Other states return without reading any properties.
        if (state == FocusTargetState.Active || state == FocusTargetState.Captured) {
            val focusPropertiesRef = Ref.ObjectRef<Any?>()
            // The properties come back through the ref filled by the lambda given to observeReads;
            // if it stays null, the uninitialized-property exception is thrown.
            NodeUtils.observeReads(this, CapturingLambda(8, focusPropertiesRef, this))
            val focusProperties = focusPropertiesRef.element
            if (focusProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties")
                return
            }
            // A result that is not a FocusPermissions makes the cast throw; an unfocusable one
            // releases focus as updateFocusState does.
            if (!(focusProperties as FocusPermissions).isFocusable()) {
                ((NodeUtils.requireOwner(this) as OwnerView).focusOwner as DefaultFocusOwner).releaseFocus(true, true)
            }
        }
    }

    fun removeFocusListeners() {
        val self = node
        check(self.isAttached)
        var current: ChainNode? = self.child
        var treeNode: TreeNode? = NodeUtils.requireTreeNode(this)
        // Schedules every event node above this one, skipping 0x400 nodes
        while (treeNode != null) {
            // Unlike fetchFocusProperties, the mask is 0x1400 and a 0x400 node does not end the
            // walk, so nodes past it are still queued.
            if (((treeNode.nodes.head as ChainNode).aggregateKindSet and 0x1400) != 0) {
                while (current != null) {
                    val kinds = current.kindSet
                    // Together these tests pass only nodes with the 0x1000 bit and without 0x400.
                    if ((kinds and 0x1400) != 0 && (kinds and 0x400) == 0) {
                        // check throws if such a node is not a FocusEventNode.
                        check(current is FocusEventNode)
                        val focusController = (NodeUtils.requireOwner(this) as OwnerView).focusOwner
                        val eventNode = current
                        val owner = focusController as DefaultFocusOwner
                        val invalidations = owner.invalidations
                        // The node is handed to the owner's invalidations with its eventNodes set
                        // instead of being notified directly.
                        invalidations.enqueue(invalidations.eventNodes as Set<*>, eventNode)
                    }
                    current = current.child
                }
            }
            treeNode = treeNode.parentNode()
            if (treeNode != null) {
                val chain = treeNode.nodes
                if (chain != null) {
                    current = chain.tail as ChainNode
                    continue
                }
            }
            current = null
        }
    }
}

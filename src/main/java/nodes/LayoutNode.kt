package nodes

/**
 * A node of a layout pass (app.lambda.SwitchLambda's kinds 4 and 5 run its lookahead and measure
 * passes' child placement): its children, its pass delegates, its placement order in this and the
 * previous pass, how its parent uses its placement (a usage of 2 becomes 3 when a pass starts), and
 * whether its z-order and layer are still valid.
 */
class LayoutNode(
    val layoutDelegates: LayoutDelegates,
    private val innerCoordinator: Coordinator,
    private val children: List<LayoutNode>,
) {

    var placeOrder: Int = Int.MAX_VALUE
    var previousPlaceOrder: Int = Int.MAX_VALUE
    var nextPlaceOrder: Int = 0
    var placeUsage: Int = 0
    var lookaheadPlaceUsage: Int = 0
    var zOrderValid: Boolean = true
    var layerValid: Boolean = true
    var placed: Boolean = false

    fun children(): NodeList = NodeList(children.toTypedArray())

    fun innerCoordinator(): Coordinator = innerCoordinator

    fun invalidateZOrder() {
        zOrderValid = false
    }

    fun invalidateLayer() {
        layerValid = false
    }

    /** A child that its parent did not place in this pass is no longer placed. */
    fun onRemovedFromPlacement() {
        placed = false
    }
}

/** A node's children: [size] of them in [content]. */
class NodeList(val content: Array<Any?>) {
    val size: Int get() = content.size
}

/** What holds a node (its pass delegate). */
open class NodeHolder(val node: LayoutNode)

/** A node's pass delegates; [lookaheadDelegate] only for nodes in a lookahead scope. */
class LayoutDelegates(var lookaheadDelegate: LookaheadDelegate?)

/** The phases of a node's layout passes. */
enum class LayoutPhase { LOOKAHEAD_LAYOUT_START, LOOKAHEAD_LAYOUT_END, LAYOUT_START, LAYOUT_END }

/** A node's measure pass: the phase it is in. */
open class MeasureDelegate(node: LayoutNode) : NodeHolder(node) {
    var layoutPhase: LayoutPhase? = null
        private set

    fun setPhase(phase: LayoutPhase) {
        layoutPhase = phase
    }
}

/** A node's lookahead pass: the phase it is in, and whether the node is placed (and was in the previous pass). */
class LookaheadDelegate(val holder: NodeHolder) {
    var layoutPhase: LayoutPhase? = null
        private set
    var isPlaced: Boolean = false
    var wasPlaced: Boolean = false

    fun setPhase(phase: LayoutPhase) {
        layoutPhase = phase
    }

    fun markNotPlaced() {
        isPlaced = false
        wasPlaced = false
    }
}

/** A node's measured content: [measureResult] places its children. */
class Coordinator(private val result: MeasureResult) {
    fun measureResult(): MeasureResult = result

    fun interface MeasureResult {
        fun placeChildren()
    }
}

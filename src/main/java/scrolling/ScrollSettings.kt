package scrolling

/** How a scrollable turns a delta into a scroll (EditorActionLambda kind 4): reversed or not. */
class ScrollSettings(@JvmField val reverseDirection: Boolean)

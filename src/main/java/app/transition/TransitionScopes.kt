package app.transition

// An animated content's scopes as app.lazy.ContentLambda's kind 3 (one child of the animated content,
// shown in an animated visibility) reads them.

/** The animated content's scope: the current size of each child, by the child's target state. */
class ContentTransitionScope {
    val childStates: MutableMap<Any?, Any?> = HashMap()
}

/** The animated visibility's scope that a child is shown in: the child's current size. */
interface VisibilityTransitionScope {
    val childState: Any?
}

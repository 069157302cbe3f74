package transition

// compose-animation's enter/exit states (PreEnter, Visible, PostExit) under the name that
// CanvasBlock's node form gives them.
typealias SlidePhase = androidx.compose.animation.EnterExitState

package app.animation

// Binding: an elevation's Animatable (the elevation animations' state: AnimateValueSuspend).
typealias ParamHolderState = androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.Dp, androidx.compose.animation.core.AnimationVector1D>

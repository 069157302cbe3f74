package app.swipe

// Binding (README, "The Compose binding"): what the picker's load-error box (app.picker.ui.SkeletonContent)
// reads in app.swipe: g1_2 material3's Shapes with a its first shape (extraSmall; z0's b is small), and
// the colour scheme's compiled getter m (the 13th role, onTertiaryContainer), packed.

typealias g1_2 = androidx.compose.material3.Shapes

val androidx.compose.material3.Shapes.a: androidx.compose.foundation.shape.CornerBasedShape get() = extraSmall

fun androidx.compose.material3.ColorScheme.m(): Long = onTertiaryContainer.value.toLong()

package z0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.CompositionLocal

// Binding (README, "The Compose binding"): material3's theme locals under z0 as the compiled timeline
// entry reads them: G_2.a the colour scheme local (app.swipe.G_2), E_2 the ColorScheme with its
// compiled getters i (the 9th role, onSecondaryContainer) and s (the 19th, onSurfaceVariant), as
// packed colours; h1_2.a the shapes local, g1_2 the Shapes with b its small shape.

typealias G_2 = app.swipe.G_2

typealias E_2 = ColorScheme

fun ColorScheme.i(): Long = onSecondaryContainer.value.toLong()

fun ColorScheme.s(): Long = onSurfaceVariant.value.toLong()

object h1_2 {
    val a: CompositionLocal<Shapes> get() = material.ShapeSets.LOCAL
}

typealias g1_2 = Shapes

val Shapes.b: androidx.compose.foundation.shape.CornerBasedShape get() = small

/** The scheme's compiled getters m (the 13th role, onTertiaryContainer) and r (the 18th, surfaceVariant), as packed colours. */
fun ColorScheme.m(): Long = onTertiaryContainer.value.toLong()

fun ColorScheme.r(): Long = surfaceVariant.value.toLong()

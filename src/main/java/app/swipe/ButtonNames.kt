package app.swipe

// Binding (README, "The Compose binding"): names that the compiled buttons of
// com.bumptech.glide.d_2 call in app.swipe: h1_2.a(token, composer) a material3 shape token's shape
// in the theme; A_2(..., kind) the buttons' restart, ComposableWrapper, which calls d_2.f, k, o or q
// (kind 0-3) again with the captured arguments.

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import com.bumptech.glide.d_2

object h1_2 {
    @JvmStatic
    fun a(token: Int, composer: Composer): Shape = compat.ComposeInternals.shapeToken(token, composer)

    /** The theme's shapes local (material3's LocalShapes), as the picker's load-error box reads it (z0.h1_2.a). */
    val a: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.Shapes> get() = z0.h1_2.a
}

@Suppress("UNCHECKED_CAST")
fun A_2(
    onClick: kotlin.jvm.functions.Function0<*>,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Function3<*, *, *, *>,
    changed: Int,
    defaults: Int,
    kind: Int
): (Composer, Int) -> Unit =
    ComposableWrapper(onClick as Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults, kind)
        as (Composer, Int) -> Unit

/** y_2.a: a button's semantics (its role, Button). */
object y_2 {
    @JvmField
    val a: (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit = { it.role = Role.Button }
}

/** i2.c: material3's clickable Surface in compiled form (colours packed, elevations in dp). */
object i2 {
    @JvmStatic
    fun c(
        onClick: kotlin.jvm.functions.Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) = compat.ComposeInternals.surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
        border, interactionSource, content, composer, changed, changed1)
}

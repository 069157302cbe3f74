package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Binding (README, "The Compose binding"): animation's animateColorAsState as app/ui3's
 * DisabledContentTint calls it in compiled form: the target colour packed, the spec, no label; the
 * state of the animated colour.
 */
object AudioBuffer {
    @Suppress("UNUSED_PARAMETER")
    fun animateColor(target: Long, spec: AnimationSpec<Color>, label: String?, composer: Composer, changed: Int, defaults: Int): State<Color> =
        AnimationCalls.animateColor(target, spec, composer)
}

package effect

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Binding (README, "The Compose binding"): animation's animateColorAsState under
// effect.ColorEffect, as the indicator's colour lambdas call it in compiled form: the colour's
// animated value now, boxed; it closes the replaceable group that its callers open before each
// colour. animateColorCall takes the colour packed in a Long for EffectCalls.
object ColorEffect {
    fun animateColor(target: Color, composer: Composer, flag: Boolean): Any =
        Color(EffectCalls.animateColor(target.value.toLong(), composer).toULong()).also { composer.endReplaceableGroup() }
}

@Composable
fun animateColorCall(color: Long): Long = animateColorAsState(Color(color.toULong())).value.value.toLong()

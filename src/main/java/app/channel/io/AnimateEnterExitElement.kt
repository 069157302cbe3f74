package app.channel.io

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Binding (README, "The Compose binding"): the factory of AnimatedVisibilityScope.animateEnterExit's
 * composed modifier in compiled form (modifier, composer, changed), as the inspector bar builds it
 * (kind 2): the served animateEnterExit of [scope], the animated-visibility scope that the bar is
 * shown in, with [enter], [exit] and [label].
 */
class AnimateEnterExitElement(
    @JvmField val kind: Int,
    @JvmField val label: String,
    @JvmField val scope: Any?,
    @JvmField val enter: EnterTransition,
    @JvmField val exit: ExitTransition,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        with(scope as AnimatedVisibilityScope) { modifier.animateEnterExit(enter, exit, label) }
}

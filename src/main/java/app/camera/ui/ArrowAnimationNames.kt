package app.camera.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** ArrowAnimationLambda's count change: the new count slides in from below as the old one leaves upwards. */
object TransitionSpecLambda {
    @JvmField
    val INSTANCE: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
        (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
    }
}

/** ArrowAnimationLambda's content: the count. */
object AnimatedContentLambda {
    @JvmField
    val INSTANCE: @Composable AnimatedContentScope.(Int) -> Unit = { count -> Text(count.toString()) }
}

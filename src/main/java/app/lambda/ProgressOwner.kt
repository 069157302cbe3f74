package app.lambda

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

// Binding (README, "The Compose binding"): foundation's ScrollState as Modifier.scroll's compiled
// form uses it: position() its value, maxPosition() its maxValue, interactions its interaction source.

typealias ProgressOwner = ScrollState

/** The same ScrollState as rememberScrollState's initial factory makes it (StateFactory: from its first position). */
typealias IndexedState = ScrollState

fun ScrollState.position(): Int = value

fun ScrollState.maxPosition(): Int = maxValue

val ScrollState.interactions: MutableInteractionSource
    get() = interactionSource as MutableInteractionSource

/**
 * The launched block of the scroll semantics' scrollBy action: the state scrolls, animated, by [y]
 * when [vertical], else by [x] (the continuation argument is unused).
 */
@Suppress("UNUSED_PARAMETER")
fun ScrollByBlock(vertical: Boolean, state: ScrollState, y: Float, x: Float, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    state.animateScrollBy(if (vertical) y else x)
}

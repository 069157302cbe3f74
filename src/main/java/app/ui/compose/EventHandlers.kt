package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

/** What takes the composition's context events (ToggleDispatcher). */
fun interface ContextEventHandler {
    fun onEvent(event: ContextEvent)
}

/** The event handler that the composition provides, and the one used where it provides none. */
object EventHandlers {
    /** Provided by the screen; reading it where none is provided throws. */
    val LocalEventHandler = staticCompositionLocalOf<ContextEventHandler> { error("No event handler provided") }

    /** The event handler that the composition provides. */
    fun current(composer: Composer): ContextEventHandler = composer.consume(LocalEventHandler)

    /** The handler used where the composition provides none: it leaves the event unhandled. */
    @Suppress("UNUSED_PARAMETER")
    fun fallback(composer: Composer, changed: Int): ContextEventHandler = FALLBACK

    private val FALLBACK = ContextEventHandler { }
}

package app.common

import androidx.compose.runtime.Composer
import app.lazy.ComposeContentLambda
import app.ui.timer.TimerMenuItemCalls
import recording.RecordingMode

/** Composables that several merged lambdas call, in compiled form (the composer passed by hand). */
object CommonComposables {
    /**
     * One recording timer option in the timer's menu (app.lazy.ContentLambda's kind 1 lists them):
     * mode's label and icon, marked when it is the selected one; a tap hands mode to onClick. Its
     * restart is ComposeContentLambda's kind 7.
     */
    @JvmStatic
    fun timerMenuItem(mode: RecordingMode, selected: RecordingMode, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val impl = composer.startRestartGroup(-2011389562)
        TimerMenuItemCalls.option(mode, selected, onClick, impl)
        @Suppress("UNCHECKED_CAST")
        impl.endRestartGroup()?.updateScope(ComposeContentLambda(changed, 7, mode, selected, onClick) as (Composer, Int) -> Unit)
    }
}

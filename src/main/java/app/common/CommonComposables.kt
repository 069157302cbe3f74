package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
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

    /**
     * A row with label and a switch showing checked (the fill card's on/off switch); a tap hands the
     * new value to onToggle. mutable (defaults bit 2: true) lets the switch change.
     */
    @JvmStatic
    fun labeledSwitch(
        label: String, checked: Boolean, mutable: Boolean, style: TextStyle, onToggle: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = LabeledSwitchCalls.labeledSwitch(label, checked, if ((defaults and 4) != 0) true else mutable, style, onToggle, composer)
}

package app.ui.timer

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.camera.FlagSetter
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.action.ActionHandler
import app.ui.compose2.ContentLambda
import ly.img.camera.record.Timer

/**
 * The timer menu item as the merged menu lambda (MenuItemComposable, kind 0) calls it: the chosen
 * timer's icon and label on a button; a tap opens the menu (then onClick runs), and picking an
 * option goes through the item click (the menu closes, action gets the timer, then onCancel runs).
 */
fun TimerMenuItem(
    item: Timer,
    enabled: Boolean,
    onClick: Function0<Unit>,
    onCancel: Function0<Unit>,
    action: ActionHandler,
    composer: Composer,
    changed: Int,
) = TimerMenuItemCalls.content(item, enabled, onClick, onCancel, action, composer, changed)

@Composable
fun TimerMenuItemContent(item: Timer, enabled: Boolean, onClick: () -> Unit, onCancel: () -> Unit, action: ActionHandler) {
    val expanded = remember { mutableStateOf(false) }
    Column {
        // A tap opens the menu (FlagSetter's case 0 sets its open state).
        @Suppress("UNCHECKED_CAST")
        val open = remember(expanded) { FlagSetter(expanded as MutableState<Any?>, 0) }
        TextButton(onClick = { open(); onClick() }, enabled = enabled) {
            ContentLambda(item, 1).invoke(currentComposer, 0)
            ContentLambda(item, 0).invoke(currentComposer, 0)
        }
        // The options show in line under the button while the menu is open (app.lazy.ContentLambda's
        // kind 1 lists them, each through CommonComposables.timerMenuItem and TimerMenuItemClickHandler).
        if (expanded.value) {
            app.lazy.ContentLambda(item, 0, action, onCancel, expanded).invoke(this, currentComposer, 0)
        }
    }
}

/** One option of the timer's menu: its label and icon, a check when it is the selected one; a tap hands it to onClick. */
@Composable
fun TimerOption(mode: Timer, selected: Timer, onClick: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    DropdownMenuItem(
        text = { ContentLambda(mode, 0).invoke(currentComposer, 0) },
        onClick = { (onClick as (Any?) -> Any?).invoke(mode) },
        leadingIcon = { ContentLambda(mode, 1).invoke(currentComposer, 0) },
        trailingIcon = if (mode == selected) {
            { Icon(Icons.Filled.Check, contentDescription = null) }
        } else {
            null
        },
    )
}

package app.compose.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The options menu (compat.EditPanelWrappers' OptionsMenuCall) as the edit panel calls it in compiled
 * form: [modifier] (bit 0 of [defaults]: none given, the plain Modifier), the menu's entries (label,
 * event), whether it is open, its toggle (a Function0) and the picked entry's callback.
 */
fun AppHelpers.Companion.optionsMenu(
    modifier: Modifier?,
    menu: List<*>,
    expanded: Boolean,
    onToggle: Any,
    onItem: Function1<*, *>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = compat.EditPanelCalls.optionsMenu(if (defaults and 1 != 0) Modifier else modifier, menu, expanded, onToggle as Function0<*>, onItem, composer)

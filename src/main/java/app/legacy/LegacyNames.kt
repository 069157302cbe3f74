package app.legacy

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import compat.SwipeCalls

// Binding (README, "The Compose binding"): the older names of material3's button colours
// and elevation and the top app bar's colours, and the top app bar in compiled form (PanelContent).

typealias LegacyButtonColors = androidx.compose.material3.ButtonColors

typealias LegacyButtonElevation = androidx.compose.material3.ButtonElevation

typealias LegacyTopBarColors = androidx.compose.material3.TopAppBarColors

/**
 * material3's single-row top app bar (PanelContent kind 2): modifier, title, its text style, a
 * centred title, navigation icon, actions, window insets and colours; the defaults mask's bits
 * follow that order.
 */
fun togglePanel(
    modifier: Modifier?, title: (Composer, Int) -> Unit, titleStyle: TextStyle?, centered: Boolean, navigationIcon: (Composer, Int) -> Unit,
    actions: Function3<Any?, Any?, Any?, Any?>, insets: WindowInsets?, colors: LegacyTopBarColors?, composer: Composer, changed: Int,
    defaults: Int,
) = SwipeCalls.topAppBar(modifier, title, titleStyle, centered, navigationIcon, actions, insets, colors, composer, changed, defaults)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package z1

import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider

// Binding (README, "The Compose binding"): Compose UI's PopupLayout (the window a Popup shows in)
// under z1.y_2, as app.adapters.SwitchLambda's case 7 (the popup's position effect) calls it:
// setPositionProvider sets its position provider, l() is updatePosition().
typealias y_2 = PopupLayout

fun y_2.setPositionProvider(provider: PopupPositionProvider) {
    positionProvider = provider
}

fun y_2.l() = updatePosition()

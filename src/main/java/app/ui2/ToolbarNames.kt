package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.util.AppHelpers
import app.controls.ToolbarHandlers
import app.util.AppUtils

// Binding (README, "The Compose binding"): the names that the top bar's compiled-form files call.

/** Compose's composableLambda(composer, key, tracked = true, block). */
fun AppUtils.composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

/** The toolbar button (ToolbarHandlers.ToolbarButton) under AppHelpers' name. */
fun AppHelpers.Companion.ToolbarButton(icon: ImageVector, onClick: Function1<*, *>, enabled: Boolean, selected: Boolean, visible: Boolean, composer: Composer, changed: Int) =
    ToolbarHandlers.ToolbarButton(icon, onClick, enabled, selected, visible, composer, changed)

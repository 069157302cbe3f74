package app.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Binding (README, "The Compose binding"): Compose UI's composition locals that a compiled layout
// reads, under the names that app/ui4's compiled cards call.

typealias ViewSettings = androidx.compose.ui.platform.ViewConfiguration

object UiLocals {
    val density: ProvidableCompositionLocal<Density> = LocalDensity
    val direction: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    val viewSettings: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration
}

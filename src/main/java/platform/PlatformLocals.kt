package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Binding (README, "The Compose binding"): Compose UI's density, layout direction and view
// configuration locals (platform.Locals) under the names that app.actions2's timeline lambda reads.

typealias ViewSettings = androidx.compose.ui.platform.ViewConfiguration

object PlatformLocals {
    @JvmField
    val DENSITY: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val LAYOUT_DIRECTION: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmField
    val VIEW_SETTINGS: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration
}

package app.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Binding (README, "The Compose binding"): Compose UI's composition locals of density, layout
// direction and view configuration, and the view configuration's type, as app.swipe.ContentColumnLayout
// names them.

typealias ViewConfiguration2 = androidx.compose.ui.platform.ViewConfiguration

val LocalDensity: ProvidableCompositionLocal<Density>
    get() = androidx.compose.ui.platform.LocalDensity

val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection>
    get() = androidx.compose.ui.platform.LocalLayoutDirection

val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration2>
    get() = androidx.compose.ui.platform.LocalViewConfiguration

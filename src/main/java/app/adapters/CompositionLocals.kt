package app.adapters

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density

// Binding (README, "The Compose binding"): Compose UI's composition locals under the names the asset
// library's compiled layouts read them by (LocalDensity, LocalLayoutDirection, LocalViewConfiguration).

object CompositionLocals {
    @JvmField
    val LOCAL_DENSITY: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val LOCAL_LAYOUT_DIRECTION: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection

    @JvmField
    val localDensity: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val localLayoutDirection: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection

    @JvmField
    val localViewConfiguration: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration

    @JvmField
    val LOCAL_VIEW_CONFIGURATION: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration

    /** Density, font family resolver and layout direction as the inspector bar's items read them (e, k, p). */
    @JvmField
    val e: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val k: ProvidableCompositionLocal<androidx.compose.ui.text.font.FontFamily.Resolver> = androidx.compose.ui.platform.LocalFontFamilyResolver

    @JvmField
    val p: ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> = LocalLayoutDirection
}

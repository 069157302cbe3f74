/*
 * Static getters that return Compose UI's own composition locals, so that Java code reads the same
 * objects that Kotlin code uses. Providing a value through one of these getters is the same as
 * providing it through the library's local, because no getter wraps or copies the local.
 */
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import android.view.View
import androidx.lifecycle.LifecycleOwner

// Binding (README, "The Compose binding"): Compose UI's composition locals. Java callers read the
// real getters in place (CompositionLocalsKt.getLocalDensity(), ...).

typealias ViewConfiguration = androidx.compose.ui.platform.ViewConfiguration

object Locals {
    @JvmStatic
    val localDensity: ProvidableCompositionLocal<Density>
        get() = LocalDensity

    @JvmStatic
    val localLayoutDirection: ProvidableCompositionLocal<LayoutDirection>
        get() = LocalLayoutDirection

    @JvmStatic
    val localViewConfiguration: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration>
        get() = LocalViewConfiguration
}

/**
 * The view, lifecycle-owner and context locals. LOCAL_VIEW returns the same local as localView, so
 * both names read one provided value.
 */
object AndroidLocals {
    @JvmStatic
    val localView: ProvidableCompositionLocal<View>
        get() = LocalView

    /**
     * This is the lifecycle library's Compose local, not Compose UI's own LocalLifecycleOwner.
     */
    @JvmStatic
    val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
        get() = androidx.lifecycle.compose.LocalLifecycleOwner

    /** The same locals under the asset library's names. */
    @JvmStatic
    val LOCAL_VIEW: ProvidableCompositionLocal<View>
        get() = LocalView

    @JvmStatic
    val LOCAL_CONTEXT: ProvidableCompositionLocal<android.content.Context>
        get() = androidx.compose.ui.platform.LocalContext
}

package app.adapters

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Binding (README, "The Compose binding"): Compose UI's composition locals as compiled layouts read
// them: j0_2.e density, j0_2.k layout direction, j0_2.p view configuration, P_2.a the configuration, P_2.b the context;
// L0_2 the view configuration.

typealias L0_2 = androidx.compose.ui.platform.ViewConfiguration

object j0_2 {
    @JvmField
    val e: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmField
    val p: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> = LocalViewConfiguration

    /** The text input service, font family resolver, focus manager, clipboard, text toolbar and haptics. */
    @JvmField
    val l = androidx.compose.ui.platform.LocalTextInputService

    @JvmField
    val h = androidx.compose.ui.platform.LocalFontFamilyResolver

    @JvmField
    val f = androidx.compose.ui.platform.LocalFocusManager

    @JvmField
    val d = androidx.compose.ui.platform.LocalClipboardManager

    @JvmField
    val n = androidx.compose.ui.platform.LocalTextToolbar

    @JvmField
    val i = androidx.compose.ui.platform.LocalHapticFeedback

    /**
     * a(owner, uriHandler, content): Compose UI's ProvideCommonCompositionLocals (the locals that a
     * layout owner gives its content), as ComposeContentLambda's kinds 5 and 6 call it. The owner
     * (Compose UI's Owner, internal there) is handed on as Any.
     */
    @JvmStatic
    fun a(owner: Any, uriHandler: androidx.compose.ui.platform.UriHandler,
          content: Function2<androidx.compose.runtime.Composer, Int, Unit>, composer: androidx.compose.runtime.Composer, changed: Int) =
        compat.ComposeInternals.provideCommonCompositionLocals(owner, uriHandler, content, composer, changed)
}

/** A uri handler as ComposeContentLambda's kinds 5 (the Android one that the owner makes) and 6 (any) hand it on. */
typealias Y_2 = androidx.compose.ui.platform.AndroidUriHandler

typealias J0_2 = androidx.compose.ui.platform.UriHandler

object P_2 {
    /** The configuration: LocalConfiguration. */
    @JvmField
    val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}

/** The clipboard (f0_2) and the text toolbar (H0_2). */
typealias f0_2 = androidx.compose.ui.platform.ClipboardManager

typealias H0_2 = androidx.compose.ui.platform.TextToolbar

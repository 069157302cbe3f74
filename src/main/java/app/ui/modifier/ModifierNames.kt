package app.ui.modifier

/** Binding (README, "The Compose binding"): the empty Modifier and Compose's alignments (Alignment.Companion) as the crop ruler names them. */
typealias BaseModifier = androidx.compose.ui.Modifier

typealias Alignments = androidx.compose.ui.Alignment

/** The empty Modifier as the asset library's search bar names it (base). */
object LayoutModifierDefaults {
    @JvmField
    val base: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

    /** The same, as the dock and the inspector bar's items name it (a). */
    @JvmField
    val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

typealias Modifier = androidx.compose.ui.Modifier

/** A Row's default vertical alignment (Top) and a Box's (TopStart), as app.swipe.ContentColumnLayout names them. */
val androidx.compose.ui.Alignment.Companion.rowAlignment: androidx.compose.ui.Alignment.Vertical
    get() = androidx.compose.ui.Alignment.Top

val androidx.compose.ui.Alignment.Companion.boxAlignment: androidx.compose.ui.Alignment
    get() = androidx.compose.ui.Alignment.TopStart

package app.adapters

/** Binding (README, "The Compose binding"): the composition local of the hosting View (LocalView). */
object ImageSourceCallback {
    @JvmField
    val localView = androidx.compose.ui.platform.LocalView
}

package runtime

// Binding (README, "The Compose binding"): the restart lambdas' ComposeFlags.updateChangedFlags.
object ComposeFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = app.ui.compose.updateChangedFlags(flags)
}

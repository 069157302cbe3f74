package ui

/** Binding (README, "The Compose binding"): the empty Modifier as the compiled lambdas read it (EmptyModifier.INSTANCE). */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

    /** The same empty Modifier under the name that app.lazy.ContentLambda reads (app.ui.EmptyModifier). */
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

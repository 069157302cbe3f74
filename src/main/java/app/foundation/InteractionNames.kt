package app.foundation

/** Binding (README, "The Compose binding"): foundation's InteractionSource under app.foundation (app.swipe.ComposeLambda). */
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource

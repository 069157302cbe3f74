package app.foundation

/** Binding (part 25, README, "The Compose binding"): foundation's InteractionSource under app.foundation (app.swipe.ComposeLambda). */
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource

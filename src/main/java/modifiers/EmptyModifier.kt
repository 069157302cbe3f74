package modifiers

import androidx.compose.ui.Modifier

/** Binding (README, "The Compose binding"): the empty Modifier (Modifier's companion) under the name [INSTANCE]. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

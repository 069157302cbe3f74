package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Binding (README, "The Compose binding"): Compose UI's semantics configuration and keys.

typealias SemanticsConfig = SemanticsConfiguration

typealias SemanticsKey = SemanticsPropertyKey<*>

/** The configuration's properties by key (SemanticsConfiguration.props, internal there). */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

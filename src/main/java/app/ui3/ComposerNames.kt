package app.ui3

// Binding (README, "The Compose binding"): the asset library's compiled composables call the
// composer's skipping property as skipping().
internal operator fun Boolean.invoke(): Boolean = this

/** A replaceable group's end with the compiled form's node flag (DisabledContentTint's branches are groups, never nodes). */
internal fun androidx.compose.runtime.Composer.endReplaceableGroup(@Suppress("UNUSED_PARAMETER") isNode: Boolean) = endReplaceableGroup()

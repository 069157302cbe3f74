package app.swipe

// Binding (part 23, README, "The Compose binding"): material3's ColorScheme, and the roles the files read
// from it, as packed colour values (compiled form).

typealias ColorScheme = androidx.compose.material3.ColorScheme

/** The colour of secondary text: material3's onSurfaceVariant. */
fun androidx.compose.material3.ColorScheme.secondaryText(): Long = onSurfaceVariant.value.toLong()

/** The colour of divider lines: material3's outlineVariant. */
fun androidx.compose.material3.ColorScheme.dividerColor(): Long = outlineVariant.value.toLong()

/*
 * Shorter aliases for Compose's Modifier and Alignment types, plus extension properties that give
 * the companions' members other names, so callers reach the same Compose objects under either
 * name.
 */
package ui

// Binding (README, "The Compose binding"): Compose UI's Modifier and Alignment.

typealias Modifier = androidx.compose.ui.Modifier

typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion

/**
 * The companion object is itself the empty Modifier, so returning this gives the same empty chain
 * as Modifier.
 */
val androidx.compose.ui.Modifier.Companion.INSTANCE: androidx.compose.ui.Modifier
    get() = this

typealias Alignment = androidx.compose.ui.Alignment

typealias Alignments = androidx.compose.ui.Alignment.Companion

/**
 * Each getter returns the companion's own constant, so start and Start give the same object.
 */
val androidx.compose.ui.Alignment.Companion.start: androidx.compose.ui.Alignment.Horizontal
    get() = Start

val androidx.compose.ui.Alignment.Companion.topStart: androidx.compose.ui.Alignment
    get() = TopStart

val androidx.compose.ui.Alignment.Companion.top: androidx.compose.ui.Alignment.Vertical
    get() = Top

val androidx.compose.ui.Alignment.Companion.centerVertically: androidx.compose.ui.Alignment.Vertical
    get() = CenterVertically

val androidx.compose.ui.Alignment.Companion.center: androidx.compose.ui.Alignment
    get() = Center

// The same alignments under the asset library's names.
val androidx.compose.ui.Alignment.Companion.START: androidx.compose.ui.Alignment.Horizontal
    get() = Start

val androidx.compose.ui.Alignment.Companion.TOP: androidx.compose.ui.Alignment.Vertical
    get() = Top

val androidx.compose.ui.Alignment.Companion.TOP_START: androidx.compose.ui.Alignment
    get() = TopStart

val androidx.compose.ui.Alignment.Companion.CENTER: androidx.compose.ui.Alignment
    get() = Center

/**
 * This has no lowercase counterpart above; it returns CenterStart, which aligns on both axes.
 */
val androidx.compose.ui.Alignment.Companion.CENTER_START: androidx.compose.ui.Alignment
    get() = CenterStart

/**
 * This alignment is horizontal only.
 */
val androidx.compose.ui.Alignment.Companion.CENTER_HORIZONTALLY: androidx.compose.ui.Alignment.Horizontal
    get() = CenterHorizontally

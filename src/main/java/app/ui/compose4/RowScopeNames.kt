package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): foundation-layout's RowScopeInstance under l0_2.a, and
// RowScope's alignByBaseline under a.

object l0_2 {
    val a: RowScope get() = layout.RowScopeInstance.INSTANCE
}

fun RowScope.a(modifier: Modifier): Modifier = modifier.alignByBaseline()

package o0

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): foundation-layout's scopes and paddings under o0 as the
// compiled rows and boxes use them: c0_2 and d0_2 PaddingValues; k0_2 the RowScope (its weight(1f),
// k0_2.a in compiled form, is layout.RowScopes.weighted: a typealias has no companion to hold it); l0_2 a RowScope
// whose b(modifier, alignment) is align; y_2 and z_2 the BoxWithConstraintsScope (b() its max
// height, c() its max width, in dp).

typealias c0_2 = PaddingValues


/** A padding's bottom (a()) and top (c()), in dp (app.ui5.EditorContent's list and bar insets). */
fun PaddingValues.a(): Float = calculateBottomPadding().value

fun PaddingValues.c(): Float = calculateTopPadding().value



fun RowScope.b(modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(this) { modifier.align(alignment) }

typealias y_2 = BoxWithConstraintsScope

typealias z_2 = BoxWithConstraintsScope

fun BoxWithConstraintsScope.b(): Float = maxHeight.value

fun BoxWithConstraintsScope.c(): Float = maxWidth.value

package ui.support

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.PopupProperties

// Binding (README, "The Compose binding"): the names that FontFileLoader reaches under ui.support:
// y_2 Compose UI's PopupLayout (Kotlin-internal: held as its AbstractComposeView; i its
// updateParameters), C_2 PopupProperties; the font list's font (lg.a_2, fonts.FontOption) a its
// typeface, c its weight, d its style; a Compose FontWeight's a its weight.

typealias y_2 = AbstractComposeView

typealias C_2 = PopupProperties

fun y_2.i(onDismissRequest: (() -> Unit)?, properties: C_2, testTag: String, layoutDirection: x1.j_2) =
    compat.PopupCalls.updateParameters(this, onDismissRequest, properties, testTag, layoutDirection)

val lg.a_2.a: ly.img.engine.Typeface get() = asset

val lg.a_2.c: FontWeight get() = fontWeight

val lg.a_2.d: ly.img.engine.FontStyle get() = fontStyle

val FontWeight.a: Int get() = weight

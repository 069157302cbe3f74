package z0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// Binding (README, "The Compose binding"): material3's typography local, Typography and Text under z0
// are app.swipe's (u2_2.a the local, s2_2.b the Text); t2_2's k is its 11th style (bodyMedium).

typealias u2_2 = app.swipe.u2_2

typealias t2_2 = Typography

typealias s2_2 = app.swipe.s2_2

val Typography.k: TextStyle get() = bodyMedium

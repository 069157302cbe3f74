package app.swipe

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Binding (README, "The Compose binding"): material3's ButtonDefaults under app.swipe.s_2 (d its
// MinWidth, e its MinHeight), and Typography's 13th style (m, labelLarge) beside j.

object s_2 {
    val d: Dp = ButtonDefaults.MinWidth
    val e: Dp = ButtonDefaults.MinHeight
}

val Typography.m: TextStyle get() = labelLarge

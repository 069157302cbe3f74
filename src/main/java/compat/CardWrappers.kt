package compat

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// material3's card defaults with plain values (their Dp and Color parameters give mangled JVM names),
// for the Java forwarders of compat.CardCalls.

@Composable
fun CardElevationCall(defaultElevation: Float, pressedElevation: Float): CardElevation =
    CardDefaults.cardElevation(defaultElevation = defaultElevation.dp, pressedElevation = pressedElevation.dp)

@Composable
fun CardColorsCall(containerColor: Long): CardColors =
    CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

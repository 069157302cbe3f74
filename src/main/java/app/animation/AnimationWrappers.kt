/*
 * Animates toward a colour packed in a Long: toULong keeps the bits unchanged to rebuild the
 * Color, and animateColorAsState returns its state.
 */
package app.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
fun AnimateColorCall(target: Long, spec: AnimationSpec<Color>): State<Color> =
    animateColorAsState(Color(target.toULong()), spec, label = "ColorAnimation")

package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): animateDpAsState / animateFloatAsState with a dp given as a
// float, for animation.PanelSources (Java: a Dp parameter's name is mangled); null takes the default.

@Composable
fun animatedDp(target: Float, spec: AnimationSpec<Dp>?, label: String?, finishedListener: ((Dp) -> Unit)?): State<Dp> =
    animateDpAsState(target.dp, spec ?: spring(visibilityThreshold = Dp.VisibilityThreshold), label ?: "DpAnimation", finishedListener)

@Composable
fun animatedFloat(target: Float, spec: AnimationSpec<Float>?, visibilityThreshold: Float?, label: String?, finishedListener: ((Float) -> Unit)?): State<Float> =
    animateFloatAsState(target, spec ?: spring(), visibilityThreshold ?: 0.01f, label ?: "FloatAnimation", finishedListener)

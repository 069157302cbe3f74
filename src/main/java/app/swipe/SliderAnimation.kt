package app.swipe

import androidx.compose.animation.core.TweenSpec

/** How the slider's thumb moves to the tick it settles on (material3's 100 ms). */
val SliderAnimationSpec = TweenSpec<Float>(durationMillis = 100)

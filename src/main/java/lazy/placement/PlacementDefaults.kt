package lazy.placement

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/**
 * Spring spec for animating item offsets.
 */
internal val placementSpec: SpringSpec<IntOffset> = spring(
    stiffness = 400f,
    visibilityThreshold = IntOffset.VisibilityThreshold
)

package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The filter adjustments icon, built on first use and kept so that later calls reuse it. */
var filterAdjustmentsIcon: ImageVector? = null

package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The photo library icon of the upload dropdown (ui.components.DropdownVideoIcon), built on its first use and kept. */
var photosIcon: ImageVector? = null

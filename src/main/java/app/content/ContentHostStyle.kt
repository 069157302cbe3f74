package app.content

import androidx.compose.ui.graphics.Color

/** The colour of a content host's slider (app.util.AppUtils.ContentHost): its thumb and active track. */
class ContentHostStyle(val color: Color)

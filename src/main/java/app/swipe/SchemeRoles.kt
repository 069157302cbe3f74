package app.swipe

/** The scheme's colour under its getter w (AppTheme's bar tint, CameraContent's background), packed: ThemeColors.error, one binding. */
fun androidx.compose.material3.ColorScheme.w(): Long = theme.ThemeColors.error(this)

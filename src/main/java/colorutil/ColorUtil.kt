package colorutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The timeline ruler's background (app.actions2.TimelineLambda): no code gives it; the palette's primary, faint. */
object ColorUtil {
    @JvmStatic
    fun backgroundOf(palette: AppColors, @Suppress("UNUSED_PARAMETER") composer: Composer): Color =
        Color(palette.palette.primary.toULong()).copy(alpha = 0.08f)
}

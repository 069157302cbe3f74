package theme

import androidx.compose.runtime.Composer

/**
 * The app theme as EngineScreen calls it (AppTheme.apply): theme.AppThemeKt.AppTheme (one
 * composable under two names; dark or not, the content, the compiled masks).
 */
object AppTheme {
    @JvmStatic
    fun apply(darkTheme: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        AppThemeKt.AppTheme(darkTheme, content, composer, changed, defaults)
}

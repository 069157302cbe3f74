package bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import controls.Controls

/** Material3's top app bar in compiled form, as app.actions2's timeline lambda (its title bar) calls it. */
object Bars {
    /**
     * TopAppBar with the composable slots [title], [navigationIcon] and [actions] (a row's content);
     * the window insets and colours the caller leaves at their defaults.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun topBar(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>,
        @Suppress("UNUSED_PARAMETER") windowInsets: Any?, @Suppress("UNUSED_PARAMETER") colors: Any?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = Controls.compose(composer) {
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon as @Composable () -> Unit,
            actions = actions as @Composable RowScope.() -> Unit,
        )
    }
}

package panels

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A panel list's content padding: the navigation bars' insets (read in composition, hence the composer). */
object PanelPadding {
    @JvmStatic
    fun contentPadding(composer: Composer): PaddingValues {
        val block: @Composable () -> PaddingValues = { WindowInsets.navigationBars.asPaddingValues() }
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Composer, Int, PaddingValues>).invoke(composer, 0)
    }
}

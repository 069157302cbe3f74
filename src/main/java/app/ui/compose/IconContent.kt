package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.swipe.j0_2
import foundation.ComposeFunctions

// Binding (README, "The Compose binding"): material3's Icon, stringResource and a padding modifier
// under the names that the top bar's compiled-form files call.

/** material3's Icon for an ImageVector: Icon(icon, contentDescription, modifier, tint, composer, changed, defaults). */
object IconContent {
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** Compose's stringResource(id). */
object IntrinsicsKt {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeFunctions.stringResource(id, composer)
}

/** Modifier.padding(all) in dp. */
object ModifierUtils {
    @JvmStatic
    fun inset(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}

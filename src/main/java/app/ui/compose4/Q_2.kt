package app.ui.compose4

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The factories of composed inset modifiers (qa.C_2.z), shared, by kind: 10 pads by the navigation
 * bars (the bottom sheet's and the editor list's fill, as k_2.m is navigationBarsPadding), 11 by the
 * system bars (the camera screen, drawn under both bars). Which insets neither call names: the
 * plainest reading of each place.
 */
class Q_2(private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return when (kind) {
            10 -> modifier.navigationBarsPadding()
            11 -> modifier.systemBarsPadding()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

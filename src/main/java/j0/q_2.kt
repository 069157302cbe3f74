package j0

import androidx.compose.runtime.Composer
import app.ui.compose.end

/**
 * Binding (README, "The Compose binding"): x closes the groups a compiled layout opened, in order
 * (true ends a node, false a replaceable group), as the composer's q(isNode) does one at a time.
 */
object q_2 {
    @JvmStatic
    fun x(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }
}

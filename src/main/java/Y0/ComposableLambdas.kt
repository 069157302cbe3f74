package Y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

// Binding (README, "The Compose binding"): Compose's composable lambdas under the obfuscated
// package Y0: c_2.u(composer, key, block) is composableLambda(composer, key, tracked = true, block).

object c_2 {
    @JvmStatic
    fun u(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}

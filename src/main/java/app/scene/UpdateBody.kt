package app.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.engine.EngineUpdate
import app.scene.assets.EngineInstance

/**
 * Applies an update to the engine once per engine and update (app.swipe.LayoutContentLambda's kind
 * 4), in compiled form: [onDone] after it, or [onError] with what it threw.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun UpdateBody(
    engine: EngineInstance,
    update: EngineUpdate,
    onDone: () -> Unit,
    onError: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        LaunchedEffect(engine, update) {
            runCatching { update.apply(engine) }.fold({ onDone() }, { onError(it) })
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

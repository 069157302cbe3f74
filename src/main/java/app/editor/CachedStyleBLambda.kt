package app.editor

import androidx.compose.runtime.Composer

/**
 * The content of EditorDefaults.cachedStyleB (read as CachedStyleBLambda.INSTANCE). No line says
 * what it composes: it is not written, and composing it fails.
 */
object CachedStyleBLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        throw IllegalStateException("CachedStyleBLambda is not written")
    }
}

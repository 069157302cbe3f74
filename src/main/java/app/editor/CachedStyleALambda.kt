package app.editor

import androidx.compose.runtime.Composer

/**
 * The content of EditorDefaults.cachedStyleA (read as CachedStyleALambda.INSTANCE). No line says
 * what it composes: it is not written, and composing it fails.
 */
object CachedStyleALambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        throw IllegalStateException("CachedStyleALambda is not written")
    }
}

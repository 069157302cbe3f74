package app.editor

import androidx.compose.runtime.Composer

/**
 * The content of EditorDefaults.cachedStyleC (read as CachedStyleCLambda.CONTENT). No line says
 * what it composes: it is not written, and composing it fails.
 */
object CachedStyleCLambda {
    @JvmField
    val CONTENT: (Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("CachedStyleCLambda.CONTENT is not written") }
}

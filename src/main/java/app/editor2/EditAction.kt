package app.editor2

/**
 * The slot contents that app/editor2/EditorComposables makes composable lambdas of (first-fifth).
 * No file composes those lambdas or says what they draw: none is written, and composing one fails.
 */
object EditAction {
    @JvmField val first: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("first")
    @JvmField val second: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("second")
    @JvmField val third: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("third")
    @JvmField val fourth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fourth")
    @JvmField val fifth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fifth")

    private fun notWritten(slot: String): (androidx.compose.runtime.Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("EditAction.$slot is not written") }
}

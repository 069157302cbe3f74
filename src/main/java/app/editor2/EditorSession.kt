package app.editor2

/**
 * The slot contents that app/editor2/EditorStateKeys makes composable lambdas of beside the text
 * buttons' labels (first-thirteenth). No file composes those lambdas or says what they draw: none is
 * written, and composing one fails.
 */
object EditorSession {
    @JvmField val first: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("first")
    @JvmField val second: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("second")
    @JvmField val third: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("third")
    @JvmField val fourth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fourth")
    @JvmField val fifth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fifth")
    @JvmField val sixth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("sixth")
    @JvmField val seventh: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("seventh")
    @JvmField val eighth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("eighth")
    @JvmField val ninth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("ninth")
    @JvmField val tenth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("tenth")
    @JvmField val eleventh: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("eleventh")
    @JvmField val twelfth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("twelfth")
    @JvmField val thirteenth: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("thirteenth")

    private fun notWritten(slot: String): (androidx.compose.runtime.Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("EditorSession.$slot is not written") }
}

package app.ui2

/**
 * The slot contents that app/ui2/EditorComposables makes composable lambdas of (firstContent-
 * fourthContent). No file composes those lambdas or says what they draw: none is written, and
 * composing one fails.
 */
object CategoryGroup {
    @JvmField val firstContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("firstContent")
    @JvmField val secondContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("secondContent")
    @JvmField val thirdContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("thirdContent")
    @JvmField val fourthContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fourthContent")

    private fun notWritten(slot: String): (androidx.compose.runtime.Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("CategoryGroup.$slot is not written") }
}

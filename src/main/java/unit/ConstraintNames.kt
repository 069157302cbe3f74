package unit

/** Compose UI's Constraints, read as the compiled callers read them. */
object Constraints {
    @JvmStatic
    fun maxHeight(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxHeight
}

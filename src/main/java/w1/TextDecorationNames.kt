package w1

// Binding (README, "The Compose binding"): Compose text's decorations under w1.m_2 (c the
// underline).
object m_2 {
    @JvmField
    val c: androidx.compose.ui.text.style.TextDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
}

package app.editor2

import androidx.compose.ui.geometry.Offset

/**
 * Stateless, so one shared object serves every caller needing this callback.
 */
object TimestampSink : (Offset) -> Unit {
    override fun invoke(p: Offset) {
        // The value is not used
    }
}

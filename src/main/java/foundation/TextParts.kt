/*
 * Pieces of a clickable text. LayoutResultRecorder writes each new layout into a MutableState, and
 * ClickTapHandler reads that same state on every tap to turn the tap position into a character
 * offset for onClick. A tap that comes before any layout is stored finds null, and onClick is not
 * called. ClickableTextRestarter calls AppHelpers.ClickableText again with its captured arguments
 * whenever its group is restarted.
 */
package foundation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

/** ClickableText's tap detection: a tap hands the character offset under it, in the last layout, to onClick. */
fun ClickTapHandler(
    layoutResult: MutableState<Any?>,
    onClick: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures { position ->
        (layoutResult.value as TextLayoutResult?)?.let { onClick(it.getOffsetForPosition(position)) }
    }
}

/** ClickableText's layout callback: keeps the layout for the tap handler, then calls the caller's callback. */
class LayoutResultRecorder(
    private val layoutResult: MutableState<Any?>,
    private val onTextLayout: Function1<Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        // The layout is stored before the caller's callback runs, so a tap after this point is
        // mapped against this layout.
        layoutResult.value = result
        onTextLayout?.invoke(result)
        // The result is always Unit, whatever onTextLayout returns or when it is null.
        return Unit
    }
}

/**
 * A layout callback that ignores the layout and gives Unit. INSTANCE returns this same object
 * under the singleton field name.
 */
object NoOpTextLayout : (Any?) -> Any? {
    val INSTANCE
        get() = this

    override fun invoke(result: Any?): Any? = Unit
}

/** The text cursor's defaults (foundation's DefaultCursorThickness, internal there). */
object CursorDefaults {
    val thickness: Dp = 2.dp
}

class ClickableTextRestarter(
    private val text: AnnotatedString,
    private val modifier: Modifier?,
    private val style: TextStyle?,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val maxLines: Int,
    private val onTextLayout: Function1<Any?, Any?>?,
    private val onClick: Function1<Any?, Any?>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags argument of the restart is not used. The call instead passes the captured changed
     * flags with bit 0 set, through updateChangedFlags, together with the captured defaults.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppHelpers.ClickableText(
        text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

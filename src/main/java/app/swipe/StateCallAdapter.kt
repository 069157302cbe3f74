package app.swipe

import app.functions.ActionHandler
import app.text.AnnotatedString2
import app.text.TextStyle2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import app.text.style.TextAlign2
import app.text.style.TextDecoration2
import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the annotated-text composable with its captured arguments. */
class StateCallAdapter(
    val text: AnnotatedString2,
    val modifier: Modifier2,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontStyle,
    val fontWeight: FontWeight,
    val fontFamily: FontFamily,
    val letterSpacing: Long,
    val textDecoration: TextDecoration2,
    val textAlign: TextAlign2,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<*, *>,
    val onTextLayout: ActionHandler,
    val style: TextStyle2,
    val _changed: Int,
    val _changed1: Int,
    val _default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only the first changed-flag word gets bit 0 set. The second word and the defaults mask
     * are passed through as they were captured.
     * The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextButtonComposable(
            text,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
            onTextLayout,
            style,
            composer,
            updateChangedFlags(_changed or 1),
            updateChangedFlags(_changed1),
            _default,
        )
    }
}

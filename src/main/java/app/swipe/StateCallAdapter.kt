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
    val widthFraction: AnnotatedString2,
    val heightFraction: Modifier2,
    val minHeight: Long,
    val maxHeight: Long,
    val alpha: FontStyle,
    val fontWeight: FontWeight,
    val typeface: FontFamily,
    val fontSize: Long,
    val condition: TextDecoration2,
    val onClick: TextAlign2,
    val animation: Long,
    val shape: Int,
    val backgroundColor: Boolean,
    val style: Int,
    val contentDescription: Int,
    val cornerRadius: Map<*, *>,
    val config: ActionHandler,
    val _changed: TextStyle2,
    val _changed1: Int,
    val _default: Int,
    val state: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The slot names are shifted here. _changed holds the TextStyle2, _changed1 is the first flag
     * word and gets bit 0 set, _default is the second flag word, and state is the defaults mask.
     * The incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextButtonComposable(
            widthFraction,
            heightFraction,
            minHeight,
            maxHeight,
            alpha,
            fontWeight,
            typeface,
            fontSize,
            condition,
            onClick,
            animation,
            shape,
            backgroundColor,
            style,
            contentDescription,
            cornerRadius,
            config,
            _changed,
            composer,
            updateChangedFlags(_changed1 or 1),
            updateChangedFlags(_default),
            state,
        )
    }
}

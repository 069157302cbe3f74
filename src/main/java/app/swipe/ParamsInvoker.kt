package app.swipe

import app.functions.ActionHandler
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

/** Restart lambda that re-invokes the plain-text composable with its captured arguments. */
class ParamsInvoker(
    val title: String,
    val widthFraction: Modifier2,
    val heightFraction: Long,
    val minHeight: Long,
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
    val cornerRadius: ActionHandler,
    val config: TextStyle2,
    val _changed: Int,
    val _changed1: Int,
    val _default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Called when this restart scope must run again. It passes the captured arguments back
     * unchanged, so the text composable redraws with the same inputs. The incoming changed value
     * is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first changed-flag word gets bit 0 set. The second word and the defaults mask
        // are passed through as they were captured.
        TextButtonComposable(
            title,
            widthFraction,
            heightFraction,
            minHeight,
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
            composer,
            updateChangedFlags(_changed or 1),
            updateChangedFlags(_changed1),
            _default,
        )
    }
}

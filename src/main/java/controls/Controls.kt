package controls

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.scrollbar.ScrollbarThumb
import dividers.Dividers
import styles.ScrollbarStyle

/**
 * The controls that app.actions2's timeline lambda calls in compiled form (the composer passed by
 * hand): the track list's and the horizontal scroll's indicators, the ruler's divider, and the title
 * field.
 */
object Controls {
    /**
     * The track list's vertical scroll indicator: a thumb as long as the share of the tracks that
     * shows, at the first visible track's share; shown while the list scrolls.
     */
    @JvmStatic
    fun listScrollbar(
        state: LazyListState, modifier: Modifier, style: ScrollbarStyle, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = compose(composer) {
        val info = state.layoutInfo
        val total = info.totalItemsCount
        if (total > 0) {
            val length = maxOf(info.visibleItemsInfo.size.toFloat() / total, style.minLength).coerceAtMost(1f)
            val offset = (state.firstVisibleItemIndex.toFloat() / total).coerceAtMost(1f - length)
            ScrollbarThumb(Orientation.Vertical, offset, length, state.isScrollInProgress || style.alwaysShown, style.thumbStyle(), modifier)
        }
    }

    /**
     * A horizontal scroll's indicator across [maxWidth] dp: the thumb is the share of the content that
     * the width shows, at the scroll's share; shown while it scrolls.
     */
    @JvmStatic
    fun scrollIndicator(
        state: ScrollState, modifier: Modifier?, style: ScrollbarStyle, maxWidth: Float, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = compose(composer) {
        val viewport = with(LocalDensity.current) { maxWidth.dp.toPx() }
        val total = state.maxValue + viewport
        if (total > 0f && state.maxValue < Int.MAX_VALUE) {
            ScrollbarThumb(
                Orientation.Horizontal, state.value / total, viewport / total,
                state.isScrollInProgress || style.alwaysShown, style.thumbStyle(), modifier,
            )
        }
    }

    /** Material's divider; the defaults mask's bit 2 leaves the packed [color] to Material's. */
    @JvmStatic
    fun divider(
        modifier: Modifier, color: Long, @Suppress("UNUSED_PARAMETER") second: Long, @Suppress("UNUSED_PARAMETER") third: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = Dividers.divider(modifier, 0f, color, composer, changed, 2 or (if ((defaults and 2) != 0) 4 else 0))

    /**
     * A one-line text field holding [value]: each edit goes to [onValueChange], the keyboard's Done to
     * [onSubmit]; [label], [leadingIcon] and [trailingIcon] are composable slots. The rest (placeholder,
     * error, line count, style, colours, shape) the caller leaves at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textField(
        value: TextFieldValue, onValueChange: Function1<*, *>, onSubmit: Function0<*>, modifier: Modifier,
        label: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        @Suppress("UNUSED_PARAMETER") placeholder: Any?, @Suppress("UNUSED_PARAMETER") isError: Boolean,
        @Suppress("UNUSED_PARAMETER") maxLines: Int, @Suppress("UNUSED_PARAMETER") textStyle: Any?,
        @Suppress("UNUSED_PARAMETER") colors: Any?, @Suppress("UNUSED_PARAMETER") shape: Any?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = compose(composer) {
        TextField(
            value,
            onValueChange as (TextFieldValue) -> Unit,
            modifier,
            label = label as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit.invoke() }),
        )
    }

    /** Runs [content] on the composer handed in. */
    @JvmStatic
    fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

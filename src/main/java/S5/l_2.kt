package S5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp

import hd.a
import kotlin.time.toDuration
import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Shared facade of merged top-level functions under S5.l_2 (other cycle files call its M0, y, k0, N0,
 * R0, u: their owners add them here). r is ContentComposable mode 1's container: a modifier, a flag,
 * a packed colour and three sizes, then the content, all but the content defaulted (mask 63). Nothing
 * in the project gives what the flag, colour and sizes change, so it composes the content as given.
 * u is SwitchLambda case 15's: a pointer position (packed Offset) within a size (packed IntSize) as
 * the pair (x, y) of fractions of that size.
 */
object l_2 {
    fun r(
        modifier: M0.o_2?,
        enabled: Boolean,
        color: Long,
        first: Float,
        second: Float,
        third: Float,
        content: Function2<B0.m_2, Int, Unit>,
        composer: B0.m_2,
        changed: Int,
        defaults: Int,
    ) {
        content(composer, (changed shr 18) and 14)
    }

    /** m: the editor's actions bar (app.ui5.EditorContent kind 1), its actions sent to [onAction]. */
    fun m(modifier: M0.o_2, onAction: Function1<*, *>, composer: B0.m_2, changed: Int) {
        compat.EditorBarCalls.actionsBar(modifier, onAction, composer)
    }

    fun u(position: Long, size: Long): Pair<Float, Float> {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        return Pair(x / width, y / height)
    }

    /** Pixels as dp (a Float) at the composition's density. */
    fun N0(pixels: Float, composer: B0.m_2): Float = entry.EntryCalls.pixelsToDp(pixels, composer)

    /** value.toDuration(unit) as the compiled form keeps it: the Duration's raw value. */
    fun P0(value: Int, unit: kotlin.time.DurationUnit): Long = value.toDuration(unit).a

    /** A timeline entry's label (entry.EntryLabelContent): its name and duration text in the room left, in the shape. */
    fun l(
        item: app.ui.compose5.PageModel,
        showDuration: Boolean,
        timeScale: app.timeline.PixelTimeConverter,
        duration: String?,
        space: Float,
        shape: CornerBasedShape?,
        composer: B0.m_2,
        changed: Int,
        defaults: Int,
    ) = entry.EntryCalls.label(item, showDuration, timeScale, duration, space, shape, composer, changed, defaults)

    /** PermissionCallbackFunction case 20's: kotlin-stdlib's createFailure, a Result's failure as it holds it. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun y(exception: Throwable): Any = kotlin.createFailure(exception)

    /** kotlin.ResultKt.throwOnFailure: the coroutine bodies' check of their resume result. */
    @JvmStatic
    fun M0(result: Any?) = stdlib.StdlibHelpers.throwOnFailure(result)

    /** The label icon of app/ui3's StringResourceLabel past mode 4. */
    @JvmStatic
    fun d0(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.AutoMirrored.Filled.ExitToApp

    /** h: a cell over [cell] (its modifier): the provider's first item, then [content]. */
    fun h(cell: Xf.f_2, entry: Wf.e_2, content: Function2<*, *, *>, composer: B0.m_2, changed: Int) =
        compat.PanelCalls.cell(cell, entry, content, composer)

    /** Whole dp as whole pixels (roundToPx) at the composition's density. */
    fun R0(dp: Int, composer: B0.m_2): Int =
        with(composer.consume(androidx.compose.ui.platform.LocalDensity)) { androidx.compose.ui.unit.Dp(dp.toFloat()).roundToPx() }
}

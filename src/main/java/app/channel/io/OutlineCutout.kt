package app.channel.io

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The outlined text field's container draw block (ComposeContentLambda's kind 21 draws its container
 * with it): the content is drawn but for a gap in its top edge where the label sits. labelSize is the
 * label's size, packed as Compose packs a Size; the gap starts at the start padding less 4 dp and is
 * the label's width plus 4 dp on each side; a label of no width leaves no gap. kind is the merged
 * lambda's kind that the call names (6).
 */
class T_2(
    @JvmField val labelSize: Long,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val size = Size(Float.fromBits((labelSize ushr 32).toInt()), Float.fromBits(labelSize.toInt()))
        val labelWidth = size.width
        if (labelWidth <= 0f) {
            scope.drawContent()
            return
        }
        with(scope) {
            val innerPadding = 4.dp.toPx()
            val startLtr = paddingValues.calculateLeftPadding(layoutDirection).toPx() - innerPadding
            val endLtr = startLtr + labelWidth + 2 * innerPadding
            val left = if (layoutDirection == LayoutDirection.Rtl) this.size.width - endLtr else startLtr.coerceAtLeast(0f)
            val right = if (layoutDirection == LayoutDirection.Rtl) this.size.width - startLtr.coerceAtLeast(0f) else endLtr
            val labelHeight = size.height
            clipRect(left, -labelHeight / 2, right, labelHeight / 2, ClipOp.Difference) {
                this@with.drawContent()
            }
        }
    }
}

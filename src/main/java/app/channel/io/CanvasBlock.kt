/*
 * Serves as one function object whose work is chosen by kind: it maps enter and exit states to
 * slide offsets (kinds 0 and 4), places a placeable at a packed offset (3), draws a chevron or a
 * faded rectangle (2, 5), clips a label gap out of drawn content (6), sets an editor block's fill
 * colour (7), or reports colour changes (any other kind). ResultLayoutBlock builds kinds 0 and 4
 * as the target-value mapping it passes to lazyAnimation.animate. Wherever size packs two
 * integers, the high 32 bits are the width or x and the low 32 bits are the height or y.
 */
package app.channel.io

import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import chevron.ChevronKind
import events.ColorEdited
import outline.OutlineCutout
import picker.ColorChanged
import app.editor.EditorController
import slide.SlideNode
import app.ui.compose4.SlotModifier
import app.ui.compose4.leftPadding
import app.zip.ZipUtils

// Depending on the kind, the packed size value is read as an IntSize, IntOffset, Size or Color.
class CanvasBlock(val size: Long, val target: Any, val kind: Int) : (Any?) -> Any? {
  /**
   * Takes the same values in a different order and builds an identical object.
   */
  constructor(target: Any, size: Long, kind: Int) : this(size, target, kind)

  /**
   * Kind 2 reads target as a ChevronKind and strokes a chevron. Every other kind reads target as a
   * State holding a Number and fills the whole scope with that alpha. Both draw in the colour
   * whose ULong bits are stored in size.
   */
  fun draw(scope: DrawScope) {
    when (this.kind) {
      2 -> {
        val chevron = this.target as ChevronKind;
        // Neutral gets a 4dp stroke and the other kinds get 3.5dp, converted with the scope's
        // density.
        val strokeWidth: Float = with(scope) {
          (if (chevron == ChevronKind.Neutral) 4.dp else 3.5.dp).toPx()
        };
        val path: Path = Path();
        // Ordinal 0 is a vertical centre line, 1 points left and 2 points right. For a 100x40 box,
        // ordinal 1 runs (75,0) to (0,20) to (75,40). Any other ordinal leaves the path empty.
        when (chevron.ordinal) {
          0 -> {
            path.moveTo(scope.center.x, 0.0f);
            path.lineTo(scope.center.x, scope.size.height);
          }
          1 -> {
            path.moveTo(scope.size.width * 0.75f, 0.0f);
            path.lineTo(0.0f, scope.size.height / 2);
            path.lineTo(scope.size.width * 0.75f, scope.size.height);
          }
          2 -> {
            path.moveTo(scope.size.width * 0.25f, 0.0f);
            path.lineTo(scope.size.width, scope.size.height / 2);
            path.lineTo(scope.size.width * 0.25f, scope.size.height);
          }
        };
        scope.drawPath(
          path,
          Color(this.size.toULong()),
          style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Miter)
        );
      }
      else -> {
        // The State is read on each draw, so alpha changes show on the next frame.
        val alpha = ((this.target as State<*>).value as Number).toFloat();
        scope.drawRect(Color(this.size.toULong()), alpha = alpha);
      }
    };
  }

  override fun invoke(p1: Any?): Any? {
    return when (this.kind) {
      0 -> {
        val state = p1 as EnterExitState;
        val modifier = this.target as SlideModifier;
        // For example, size = (200 shl 32) or 80 gives IntSize(200, 80). A missing transition or
        // slideOffset yields IntOffset.Zero.
        val enterOffset: IntOffset =
          modifier.slideIn.value?.slideOffset?.invoke(IntSize((size shr 32).toInt(), size.toInt()))
            ?: IntOffset.Zero;
        val exitOffset: IntOffset =
          modifier.slideOut.value?.slideOffset?.invoke(IntSize((size shr 32).toInt(), size.toInt()))
            ?: IntOffset.Zero;
        // EnterExitState ordinals: PreEnter maps to the enter offset, Visible to zero, PostExit to
        // the exit offset.
        when (state.ordinal) {
          0 -> enterOffset
          1 -> IntOffset.Zero
          2 -> exitOffset
          else -> throw NoWhenBranchMatchedException()
        }
      }
      2 -> {
        draw(p1 as DrawScope);
        Unit
      }
      // Uses place, so the offset is not mirrored in right-to-left layouts.
      3 -> {
        with(p1 as Placeable.PlacementScope) {
          (target as Placeable).place(IntOffset((size shr 32).toInt(), size.toInt()))
        };
        Unit
      }
      // Same mapping as kind 0, but it reads the transitions from a SlideNode.
      4 -> {
        val phase = p1 as EnterExitState;
        val node = this.target as SlideNode;
        val enterOffset: IntOffset =
          node.slideIn.value?.slideOffset?.invoke(IntSize((size shr 32).toInt(), size.toInt()))
            ?: IntOffset.Zero;
        val exitOffset: IntOffset =
          node.slideOut.value?.slideOffset?.invoke(IntSize((size shr 32).toInt(), size.toInt()))
            ?: IntOffset.Zero;
        when (phase.ordinal) {
          0 -> enterOffset
          1 -> IntOffset.Zero
          2 -> exitOffset
          else -> throw NoWhenBranchMatchedException()
        }
      }
      5 -> {
        draw(p1 as DrawScope);
        Unit
      }
      6 -> {
        val scope = p1 as ContentDrawScope;
        // Each half of size holds the raw bits of a Float.
        val labelSize = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()));
        val labelWidth = labelSize.width;
        // A zero or negative label width means there is no label, so content is drawn without any
        // clipping.
        if (labelWidth > 0.0f) {
          val innerPadding: Float = with(scope) { OutlineCutout.innerPadding.toPx() };
          // For example, with 16px slot padding, 4px inner padding and a 50px label: leftLtr = 12
          // and rightLtr = 4*2 + 50 + 12 = 70. In LTR the gap spans 12 to 70. In RTL on a 300px
          // width it spans 230 to 288.
          val leftLtr: Float = with(scope) {
            (target as SlotModifier).leftPadding(scope.layoutDirection).toPx()
          } - innerPadding;
          val rightLtr: Float = innerPadding * 2 + (labelWidth + leftLtr);
          val left: Float = when (scope.layoutDirection) {
            LayoutDirection.Rtl -> scope.size.width - rightLtr
            else -> leftLtr.coerceAtLeast(0.0f)
          };
          val right: Float = when (scope.layoutDirection) {
            LayoutDirection.Rtl -> scope.size.width - leftLtr.coerceAtLeast(0.0f)
            else -> rightLtr
          };
          val labelHeight = labelSize.height;
          // Cuts the label area out of the drawn content.
          scope.clipRect(left, -labelHeight / 2, right, labelHeight / 2, ClipOp.Difference) {
            scope.drawContent()
          };
        } else {
          scope.drawContent();
        };
        Unit
      }
      7 -> {
        // The argument is the engine block's index, and the colour comes from the packed size.
        val index = (p1 as Number).toInt();
        // The editor's FillColorEvent (state.EventHandler 1): the block's solid fill takes the packed colour.
        (this.target as EditorController).engine.blockApi.setColorProperty(index, "fill/solid/color", ZipUtils.toRgbaColor(this.size));
        Unit
      }
      else -> {
        // ColorChanged is always sent. ColorEdited follows only when the new colour differs from
        // the one packed in size.
        val color = p1 as Color;
        @Suppress("UNCHECKED_CAST")
        val callback = this.target as (Any?) -> Any?;
        callback(ColorChanged(color));
        if (color != Color(this.size.toULong())) {
          callback(ColorEdited);
        };
        Unit
      }
    };
  }
}

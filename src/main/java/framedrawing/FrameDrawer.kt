package framedrawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.matrix.FloatRect
import asset.NinePatchAsset
import config.FrameConfig
import ninepatch.PatchAlignment
import ninepatch.PatchFillMode
import ninepatch.PatchPart
import ninepatch.PatchSlot

/**
 * Draws a frame asset into FrameLayer's bitmap: a nine-patch frame ([NinePatchAsset]) is four
 * strips along the edges of [bounds] (the image's visible rect), each of the frame's width
 * (frameScale times the shorter side): the top and bottom strips span the whole width with
 * HorizontalInside (the left and right ones sit between them), the left and right span the whole
 * height with VerticalInside. A strip draws its slot's start part at its start and its end part at
 * its end, both stretched to the strip's width keeping their aspect, and its center part between
 * them in the slot's fill mode. The canvas holds the render region, so drawing is offset by the
 * region's corner and limited to it. Other frame configs carry no images: nothing is drawn.
 */
object FrameDrawer {

  fun draw(frame: FrameConfig, canvas: Canvas, bounds: Rect, region: FloatRect, frameScale: Float) {
    val settings = (frame as? NinePatchAsset)?.patchSettings ?: return
    val thickness = frameScale * minOf(bounds.width(), bounds.height())
    if (thickness <= 0f) return
    val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    val left = bounds.left.toFloat()
    val top = bounds.top.toFloat()
    val right = bounds.right.toFloat()
    val bottom = bounds.bottom.toFloat()
    // With HorizontalInside the side strips are inside the top and bottom ones, else the other way.
    val rowInset = if (settings.mode == PatchAlignment.VerticalInside) thickness else 0f
    val columnInset = if (settings.mode == PatchAlignment.VerticalInside) 0f else thickness

    canvas.save()
    canvas.translate(-region.left, -region.top)
    drawStrip(canvas, settings.topPatch, RectF(left + rowInset, top, right - rowInset, top + thickness), true, region, paint)
    drawStrip(canvas, settings.bottomPatch, RectF(left + rowInset, bottom - thickness, right - rowInset, bottom), true, region, paint)
    drawStrip(canvas, settings.startPatch, RectF(left, top + columnInset, left + thickness, bottom - columnInset), false, region, paint)
    drawStrip(canvas, settings.endPatch, RectF(right - thickness, top + columnInset, right, bottom - columnInset), false, region, paint)
    canvas.restore()
  }

  private fun drawStrip(canvas: Canvas, slot: PatchSlot?, strip: RectF, horizontal: Boolean, region: RectF, paint: Paint) {
    if (slot == null || strip.width() <= 0f || strip.height() <= 0f) return
    val start = RectF(strip)
    val end = RectF(strip)
    val startLength = capLength(slot.startPart, strip, horizontal)
    val endLength = capLength(slot.endPart, strip, horizontal)
    if (horizontal) {
      start.right = strip.left + startLength
      end.left = strip.right - endLength
    } else {
      start.bottom = strip.top + startLength
      end.top = strip.bottom - endLength
    }
    val center = if (horizontal) {
      RectF(start.right, strip.top, end.left, strip.bottom)
    } else {
      RectF(strip.left, start.bottom, strip.right, end.top)
    }
    if (startLength > 0f) slot.startPart?.drawTiled(canvas, start, PatchFillMode.Stretch, horizontal, region, paint)
    if (endLength > 0f) slot.endPart?.drawTiled(canvas, end, PatchFillMode.Stretch, horizontal, region, paint)
    if (center.width() > 0f && center.height() > 0f) {
      slot.centerPart?.drawTiled(canvas, center, slot.fillMode, horizontal, region, paint)
    }
  }

  /** The length of a cap part along the strip, at the strip's width and the image's aspect. */
  private fun capLength(part: PatchPart?, strip: RectF, horizontal: Boolean): Float {
    val size = part?.imageSource?.size ?: return 0f
    if (size.width <= 0 || size.height <= 0) return 0f
    return if (horizontal) {
      size.width * strip.height() / size.height
    } else {
      size.height * strip.width() / size.width
    }
  }
}

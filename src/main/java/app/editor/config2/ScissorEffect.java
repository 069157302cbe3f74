/*
 * Controls a stack of GL scissor regions. A crop is stored as fractions of a reference rectangle,
 * and the region that is currently active is kept in a static shared store. enable() saves the
 * current region as its parent, rebases the crop onto the viewport's pixel size, and sets
 * glScissor. If no crop was set, enable() turns the scissor test off instead. disable() enables
 * the parent again. Calls to enable and disable must therefore nest, like scopes.
 */
package app.editor.config2;

import android.graphics.Rect;
import android.opengl.GLES20;

import kotlin.math.MathKt;
import app.matrix.FloatRect;
import app.matrix.NormalizedRect;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ScissorEffect extends ScopeBase {
  /**
   * Holds the crop edges as fractions of a reference rectangle, together with that reference's
   * origin, size and aspect ratio.
   */
  public final NormalizedRect matrix;
  /**
   * Only setCrop sets this flag. enable() reads it to choose between clipping and turning the
   * scissor test off.
   */
  public boolean hasCrop;

  /**
   * Makes repeated enable or disable calls do nothing until the state changes.
   */
  public boolean scissorEnabled;

  /**
   * The region that was current when enable ran. disable() restores it.
   */
  public ScissorEffect parentScissor;

  public ScissorEffect() {
    NormalizedRect rect = new NormalizedRect();
    rect.left = 0.0;
    rect.bottom = 0.0;
    rect.right = 0.0;
    rect.top = 0.0;
    rect.refX = 0.0;
    rect.refY = 0.0;
    // A reference size of 1 keeps the relative and absolute values equal until a reference is set,
    // and avoids division by zero.
    rect.refWidth = 1.0;
    rect.refHeight = 1.0;
    rect.aspect = 1.0;
    matrix = rect;
  }

  public final void enable() {
    if (!this.scissorEnabled) {
      this.scissorEnabled = true;
      ScissorProperties key = scissorKey;
      KProperty[] properties = ScissorProperties.properties;
      // The scissor current so far becomes the parent and is marked inactive
      ScissorEffect parent = (ScissorEffect) scissorRegion.getValue(key, properties[0]);
      parent.scissorEnabled = false;
      this.parentScissor = parent;
      // Needs the current viewport. If it or its bounds are missing, IllegalStateException is
      // thrown.
      if (hasCrop) {
        ViewportProperties sharedKey = GlViewport.SHARED_KEY;
        StateStore viewportStore = GlViewport.STATE_STORE;
        KProperty[] viewportProperties = ViewportProperties.properties;
        GlViewport viewport = (GlViewport) viewportStore.getValue(sharedKey, viewportProperties[0]);
        Rect bounds;
        if (viewport == null || (bounds = viewport.bounds) == null) {
          throw new IllegalStateException("No current Viewport");
        }
        int width = bounds.width();
        GlViewport viewport2 = (GlViewport) viewportStore.getValue(sharedKey, viewportProperties[0]);
        Rect bounds2;
        if (viewport2 == null || (bounds2 = viewport2.bounds) == null) {
          throw new IllegalStateException("No current Viewport");
        }
        int height = bounds2.height();
        // Only a positive size rebases the reference to (0, 0, width, height). After that, the
        // stored fractions convert to viewport pixels.
        if (width > 0.0D && height > 0.0D) {
          matrix.refX = 0.0;
          matrix.refY = 0.0;
          double d2 = width, d1 = height;
          matrix.refWidth = d2 == 0.0D ? 1.0D : d2;
          matrix.refHeight = d1 == 0.0D ? 1.0D : d1;
          matrix.aspect = d2 / d1;
        }
        FloatRect m1 = FloatRect.obtain(matrix.toAbsoluteX(matrix.left), matrix.toAbsoluteY(matrix.bottom),
                matrix.toAbsoluteX(matrix.right), matrix.toAbsoluteY(matrix.top));
        // A negative origin is clamped to 0. Width and height are only rounded, not clamped.
        GLES20.glScissor(
                Math.max(MathKt.roundToInt(m1.left), 0),
                Math.max(MathKt.roundToInt(m1.top), 0),
                MathKt.roundToInt(m1.width()),
                MathKt.roundToInt(m1.height()));
        // The pooled rectangle is used only for this call and is released right after it.
        m1.recycle();
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
      } else {
        // Without a crop, this scope draws with no clipping.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
      }
      // Publishing this region as current means a nested enable picks it up as its parent.
      scissorRegion.setValue(key, properties[0], this);
    }
  }

  /**
   * The parent's enable runs again because this enable cleared the parent's flag. The parent then
   * reapplies its own rectangle and becomes current.
   */
  public final void disable() {
    if (this.scissorEnabled) {
      this.scissorEnabled = false;
      ScissorEffect parent = this.parentScissor;
      if (parent != null) {
        parent.enable();
      }
    }
  }

  @Override
  public final void onRelease() {
  }

  public final void setCrop(FloatRect crop, FloatRect reference) {
    Intrinsics.checkNotNullParameter(crop, "crop");
    Intrinsics.checkNotNullParameter(reference, "reference");
    // 记录参考矩形，并把裁剪框换算为其中的相对坐标（纵向翻转）
    float left = crop.left, top = crop.top, right = crop.right, bottom = crop.bottom;
    matrix.refX = reference.left;
    matrix.refY = reference.top;
    float width = reference.width();
    float height = reference.height();
    matrix.refWidth = width == 0.0F ? 1.0 : (double)width;
    matrix.refHeight = height == 0.0F ? 1.0 : (double)height;
    matrix.aspect = height == 0.0F ? 1.0 : (double)width / (double)height;// 上下文的原始比例
    // For example, a reference with left 100 and width 400 and a crop left of 150 gives
    // (150-100)/400 = 0.125.
    matrix.left = (left - matrix.refX) / matrix.refWidth;
    matrix.right = (right - matrix.refX) / matrix.refWidth;
    // For example, a reference with top 0 and height 200 and a crop bottom of 150 gives bottom = 1
    // - 150/200 = 0.25.
    matrix.bottom = 1.0 - (bottom - matrix.refY) / matrix.refHeight;
    matrix.top = 1.0 - (top - matrix.refY) / matrix.refHeight;
    this.hasCrop = true;
  }

  /** The layer combine's name for {@link #setCrop}: the crop, given in the displayed region's coordinates. */
  public final void setDisplayRect(FloatRect crop, FloatRect region) {
    setCrop(crop, region);
  }

  /**
   * These are static, so every instance shares one current scissor.
   */
  public static final ScissorProperties scissorKey = new ScissorProperties();
  public static final StateStore scissorRegion = new StateStore(ScissorProperties.ROOT);
}

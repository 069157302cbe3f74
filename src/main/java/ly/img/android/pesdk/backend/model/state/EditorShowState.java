package ly.img.android.pesdk.backend.model.state;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;

import editor.ShowAnimationListener;
import editor.StateSelector;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;

import animation.AnimatorUpdateHandler;

import java.lang.ref.WeakReference;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ThreadChecks;

/**
 * This state holds configuration specific for the rendering zoom of the current edit state.
 */

public final class EditorShowState extends ImglyState {
  /**
   * Lookups of TransformSettings and LoadState, resolved on first getValue.
   */
  public final Lazy transformLazy = LazyKt.lazy(new StateSelector(this, 4));
  public final Lazy loadStateLazy = LazyKt.lazy(new StateSelector(this, 5));
  /**
   * A {@link FloatRect } with value 1.0f as Width and Height.
   * Do not manipulate this rect struct.
   */
  public final FloatRect unitRect;
  /**
   * The area the image transformation is fitted into.
   */
  public final Rect viewRect = new Rect();
  public final Rect clipRect = new Rect();
  /**
   * The canvas mode flags, checked with {@link #hasCanvasFlag(int)}.
   */
  public int canvasMode = EditorShowState.defaultCanvasMode;
  public Rect imageRect = new Rect(0, 0, 1, 1);
  public float currentScale = 1f;
  public PooledMatrix transformMatrix;
  public boolean dirty;
  public boolean initialized;

  public ValueAnimator animator;

  public WeakReference weakTarget = new WeakReference<>(null);
  public boolean animated;

  /**
   * It's possible to have a max height set. This will limit the height of the fit rect,
   * only if the viewport is higher than this value.
   */
  public int maxHeight = -1;

  /**
   * The returned rect comes from a pool and belongs to the caller. The matrix is recycled even if
   * the transform throws.
   */
  public final FloatRect getTransformedRect() {
    final PooledMatrix matrix = getTransformMatrix();
    final FloatRect retRect;
    try {
      final TransformSettings settings = getStateModel(TransformSettings.class);
      retRect = FloatRect.obtain();
      settings.transformCropRect(retRect, matrix);
    } finally {
      matrix.recycle();
    }
    return retRect;
  }

  public boolean locked;

  /** Set once the editor hands its result back and finishes (EditorResultTask). */
  public boolean finishing;

  /**
   * True while the editor is in the foreground (resumed); a save runs at low priority only while it
   * is not.
   */
  public boolean H0;

  /**
   * On the first call the view fit matrix is built from the crop rect and the current layer zoom.
   * Each call returns a fresh matrix with the fit appended, which the caller owns.
   */
  public final PooledMatrix getTransformMatrix() {
    if (transformMatrix == null) {
      final PooledMatrix transformationMatrix = PooledMatrix.obtainPermanent();
      transformationMatrix.reset();
      // Assigned before fitTransform because applyScale only scales an existing transformMatrix.
      // Otherwise the first fit would be dropped.
      transformMatrix = transformationMatrix;
      final TransformSettings renderSettings = (TransformSettings) transformLazy.getValue();
      final FloatRect cropRect = renderSettings.getCropRectCopy();
      fitTransform(cropRect, getLayerZoom(), false);
      cropRect.recycle();
    }
    final TransformSettings editTransformationHolder = (TransformSettings) transformLazy.getValue();

    final PooledMatrix matrix = editTransformationHolder.getTransformationMatrix();

    // The view fit is applied after the image transformation.
    matrix.postConcat(transformMatrix);
    return matrix;
  }

  public final float[] imagePoint = new float[2];

  public final void applyScale(
      final float targetScale, final float[] aim_image_point,
      final float[] aim_view_point) {
    // A running fit animation is cancelled so it cannot overwrite this scale when it finishes.
    final ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.cancel();
    }
    currentScale = targetScale;

    final PooledMatrix matrix = transformMatrix;
    if (matrix != null) {
      matrix.setPolyScale(targetScale, aim_image_point, aim_view_point);
    }


    dispatchEvent("EditorShowState.TRANSFORMATION", false);
  }

  /** {@link #applyScale} under the fit animation's name. */
  public final void D(final float targetScale, final float[] aimImagePoint, final float[] aimViewPoint) {
    applyScale(targetScale, aimImagePoint, aimViewPoint);
  }

  public final float[] viewPoint = new float[2];

  /**
   * Fits the rect, times zoom, into the view, using the smaller axis scale. For a 1000x500 view
   * and a 2000x2000 rect at zoom 1, scaleX is 0.5 and scaleY is 0.25, so the scale is 0.25.
   */
  public final void fitTransform(
      final FloatRect transformRect,
      float zoom,
      final boolean animate) {
    // clipRect, imagePoint and viewPoint are reused buffers, so each call overwrites their
    // previous contents.
    final Rect imageRect = clipRect;
    imageRect.set(viewRect);
    // A maxHeight of zero or below, such as the default -1, means no height limit.
    if (maxHeight > 0) {
      imageRect.bottom = Math.min(viewRect.bottom, maxHeight);
    }
    imageRect.offsetTo(0, 0);
    float scaleX = imageRect.width() / (transformRect.width() * zoom);
    float scaleY = imageRect.height() / (transformRect.height() * zoom);
    // The floor of 0.0001 keeps the scale positive even for a huge rect or an empty view.
    float scale = Math.max(Math.min(scaleX, scaleY), 0.0001f);

    float[] aim_image_point = imagePoint;
    float[] aim_view_point = viewPoint;

    aim_image_point[0] = transformRect.centerX();
    aim_image_point[1] = transformRect.centerY();
    aim_view_point[0] = imageRect.centerX();
    aim_view_point[1] = imageRect.centerY();


    // Animates from a copy of the current matrix to the target. The animator is created once and
    // later reused with new end values.
    if (animate) {
      final ValueAnimator animator = this.animator;
      if (animator != null) {
        animator.cancel();
      }
      final PooledMatrix aim = transformMatrix;
      final Matrix temp = PooledMatrix.obtain();
      temp.set(aim);
      final PooledMatrix result = PooledMatrix.obtain();

      result.setPolyScale(scale, aim_image_point, aim_view_point);
      if (this.animator == null) {
        final ValueAnimator newAnimator =
            ValueAnimator.ofObject(
                PooledMatrix.MONITOR,
                temp,
                result);
        newAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 3));
        newAnimator.addListener(animationState);
        this.animator = newAnimator;
      } else {
        this.animator.setObjectValues(temp, result);
      }
      // Listener state is reset for every run.
      animationState.cancelled = false;
      animationState.value = scale;
      ArraysKt.copyInto(
          aim_image_point,
          animationState.startPoint, 0, 0, aim_image_point.length);
      ArraysKt.copyInto(aim_view_point,
          animationState.endPoint, 0, 0, aim_view_point.length);
      final ValueAnimator animator1 = this.animator;
      if (animator1 != null) {
        animator1.setStartDelay(200);
        animator1.setDuration(500);
        animator1.start();
      }
    } else {
      applyScale(scale, aim_image_point, aim_view_point);
    }
  }

  /**
   * The area of the view the image is shown in: the view rect, at most maxHeight high when one is
   * set, at (0, 0). A new rect, the caller's.
   */
  public final Rect getVisibleArea() {
    final Rect area = new Rect(viewRect);
    if (maxHeight > 0) {
      area.bottom = Math.min(viewRect.bottom, maxHeight);
    }
    area.offsetTo(0, 0);
    return area;
  }

  /**
   * Fits the crop rect into the visible area (the one {@link #getVisibleArea()} gives, which
   * {@link #fitTransform} fits into) at the layer zoom, animated when the crop is committed.
   */
  public final void fitCropRect(final FloatRect cropRect, final Rect visibleArea, final boolean animate) {
    fitTransform(cropRect, getLayerZoom(), animate);
  }

  public final void refreshTransform(boolean animate) {
    final TransformSettings settings = (TransformSettings) transformLazy.getValue();
    final FloatRect transformRect = FloatRect.obtain();

    settings.fillCropRect(transformRect);
    fitTransform(transformRect, getLayerZoom(), animate);

    transformRect.recycle();
  }


  /**
   * Get the {@link Rect} original image source size
   *
   * @return The original image source size
   */
  public final Rect getImageRect() {
    // The 1x1 placeholder is replaced by the source size only off the main thread. On the main
    // thread the placeholder is returned until a background call has filled it.
    if (imageRect.width() <= 1 && !ThreadChecks.isMainThread()) {
      imageRect = new Rect(0, 0, ((LoadState) loadStateLazy.getValue()).getSourceSize().width,
          ((LoadState) loadStateLazy.getValue()).getSourceSize().height);
    }
    return imageRect;
  }

  /**
   * Return the current value of the current layer zoom
   *
   * @return layer zooming
   */
  public final float getLayerZoom() {
    final AbsLayerSettings idleState = getStateModel(LayerListSettings.class).activeLayer;
    // Falls back to 1 when no layer is active.
    return idleState != null ? idleState.getZoom() : 1f;
  }

  public final void applyTransform(final FloatRect rect, final PooledMatrix transformationMatrix) {
    final TransformSettings settings =
        getStateModel(TransformSettings.class);
    settings.transformCropRect(rect, transformationMatrix);
  }

  /**
   * Checks if this state has a certain canvas flag.
   * Hence that a canvas can have more than one flag.
   *
   * @param canvasFlag the flag to check
   * @return true if the state has right flag.
   */
  public final boolean hasCanvasFlag(final int canvasFlag) {
    // All bits of the flag must be set. With mode 15, flag 6 gives true. With mode 2, flag 6 gives
    // false.
    return (canvasMode & canvasFlag) == canvasFlag;
  }

  public final FloatRect getTransformRect() {
    final TransformSettings settings =
        getStateModel(TransformSettings.class);
    // Obtained from the pool and owned by the caller, who recycles it as refreshTransform does.
    final FloatRect transformRect = FloatRect.obtain();
    settings.fillCropRect(transformRect);
    return transformRect;
  }

  public final ShowAnimationListener animationState = new ShowAnimationListener(this);

  /**
   * Read only when an instance is created, so changing it affects later states only.
   */
  public static int defaultCanvasMode = 15;


  public EditorShowState() {
    super();
    final FloatRect rect = FloatRect.obtainRect(0.0f, 0.0f, 1.0f, 1.0f);
    // Immutable, so the shared unit rect cannot be changed by users.
    rect.immutable = true;
    unitRect = rect;
  }

}

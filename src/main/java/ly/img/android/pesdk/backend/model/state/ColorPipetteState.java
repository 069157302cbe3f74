/*
 * Holds the colour pipette's state: the touch point, the picked colour, source and sample bitmaps,
 * and locks for the point and the colour. Each instance registers with its PipetteController's
 * event source. On any event while this is the active layer, pendingColor is copied into color and
 * COLOR is dispatched. As a UI layer it creates a ColorPipetteLayer, uses the canvas and is not
 * persistent.
 */
package ly.img.android.pesdk.backend.model.state;

import pipette.PipetteController;


import editor.SettingsCreator;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.ColorPipetteLayer;
import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.utils.EnumListener;

public class ColorPipetteState extends AbsUILayerState implements EnumListener {
  public static final Parcelable.Creator<ColorPipetteState> CREATOR = new SettingsCreator(7);
  public final AtomicBoolean firstRun = new AtomicBoolean(true);
  /**
   * -1 marks a position not set yet; setPosition clamps to at least 0, so negative values appear
   * only before the first call.
   */
  public float pointX = -1.0F;
  public float pointY = -1.0F;
  /**
   * Copied into color only by onEvent, and only while this layer is active.
   */
  public int pendingColor = 0;
  public int color = 0;
  public int colorIndex = 0;
  public final ReentrantLock pointLock = new ReentrantLock();
  public final ReentrantLock colorLock = new ReentrantLock();
  public Bitmap sourceBitmap = null;
  public Bitmap sampleBitmap = null;
  public final PipetteController pipetteHolder = new PipetteController(null);

  {
    // Instance initializer, so the listener is added by both constructors.
    pipetteHolder.eventSource.addListener(this);
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  @Override
  public final boolean usesCanvas() {
    return true;
  }

  /**
   * Set the position of the pipette, negative values are clamped to 0.
   *
   * @param x horizontal position
   * @param y vertical position
   */
  public final void setPosition(float x, float y) {
    // Example: setPosition(-5, 10) stores (0, 10) and dispatches POSITION.
    pointX = Math.max(x, 0.0F);
    pointY = Math.max(y, 0.0F);
    dispatchEvent("ColorPipetteState.POSITION", false);
  }

  @Override
  public final void onEvent(Enum event) {
    if (isActiveLayer()) {
      color = pendingColor;
      dispatchEvent("ColorPipetteState.COLOR", false);
    }
  }

  @Override
  public final Integer getCanvasMode() {
    return 2;
  }

  @Override
  public final Layer createLayer() {
    return new ColorPipetteLayer(getStateHandler());
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public ColorPipetteState() {
    super();
  }

  public ColorPipetteState(Parcel in) {
    super(in);
  }
}

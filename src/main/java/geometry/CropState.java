/*
 * Holds a source and target rectangle with x and y scale factors.
 */
package geometry;

import android.graphics.RectF;

public final class CropState {
  public RectF sourceRect;
  public RectF targetRect;
  public float scaleX;
  public float scaleY;
}

package app.camera2;

import camera.DefaultObject;

import android.graphics.PointF;
import android.view.View;

import ly.img.android.acs.FocusRectView;

public final class FocusRectNormalizer extends DefaultObject {
   public final FocusRectView focusRectView;

   public FocusRectNormalizer(FocusRectView view) {
      this.focusRectView = view;
   }

   // Maps a point in view pixels to the 0..1 range of the focus rect view.
   public final PointF normalizePoint(float x, float y) {
      View view = this.focusRectView;
      // Divides by the measured size, so the result is infinite or NaN before the first measure
      // pass, and outside 0..1 for points beyond the view.
      return new PointF(x / view.getMeasuredWidth(), y / view.getMeasuredHeight());
   }
}

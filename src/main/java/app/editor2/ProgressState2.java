/*
 * An Action carrying one float value, stored without any range check.
 */
package app.editor2;

import app.upload.asset.Action;

public final class ProgressState2 implements Action {
   public final float value;

   public ProgressState2(float value) {
      this.value = value;
   }
}

/*
 * An editor action that carries one float scale ratio. Float.compare decides equality, so NaN
 * ratios match and 0.0f and -0.0f differ, consistent with Float.hashCode. The text ends through
 * FloatFormatter.appendFloat with the ratio and ')'.
 */
package app.editor;

import app.numbers.FloatFormatter;

public final class OnCropRotate implements EditorAction {
   public final float scaleRatio;

   public OnCropRotate(float scaleRatio) {
      this.scaleRatio = scaleRatio;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnCropRotate)) {
         return false;
      } else {
         OnCropRotate action = (OnCropRotate)other;
         return Float.compare(this.scaleRatio, action.scaleRatio) != 0?false:true;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.scaleRatio);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnCropRotate(scaleRatio=");
      return FloatFormatter.appendFloat(builder, this.scaleRatio, ')');
   }
}

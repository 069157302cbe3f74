/*
 * An editor action that carries an angle and a scale ratio, both floats. Two actions are equal
 * only when Float.compare finds both fields the same. hashCode is the angle's hash times 31 plus
 * the ratio's hash, so two zero fields give 0. toString appends the angle directly and hands the
 * ratio and ')' to FloatFormatter.appendFloat.
 */
package app.editor;

import app.numbers.FloatFormatter;

public final class OnCropStraighten implements EditorAction {
   public final float angle;
   public final float scaleRatio;

   public OnCropStraighten(float angle, float scaleRatio) {
      this.angle = angle;
      this.scaleRatio = scaleRatio;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnCropStraighten)) {
         return false;
      } else {
         OnCropStraighten action = (OnCropStraighten)other;
         if(Float.compare(this.angle, action.angle) != 0) {
            return false;
         } else {
            return Float.compare(this.scaleRatio, action.scaleRatio) != 0?false:true;
         }
      }
   }

   public int hashCode() {
      return Float.hashCode(this.angle) * 31 + Float.hashCode(this.scaleRatio);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnCropStraighten(angle=");
      builder.append(this.angle);
      builder.append(", scaleRatio=");
      return FloatFormatter.appendFloat(builder, this.scaleRatio, ')');
   }
}

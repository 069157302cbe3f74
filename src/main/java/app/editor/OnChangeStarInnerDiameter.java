/*
 * An editor action that carries one float diameter. equals uses Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f, which keeps it consistent with Float.hashCode. toString passes the
 * builder, the value and ')' to FloatFormatter.appendFloat.
 */
package app.editor;

import app.numbers.FloatFormatter;

public final class OnChangeStarInnerDiameter implements EditorAction {
   public final float diameter;

   public OnChangeStarInnerDiameter(float diameter) {
      this.diameter = diameter;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStarInnerDiameter)) {
         return false;
      } else {
         OnChangeStarInnerDiameter action = (OnChangeStarInnerDiameter)other;
         return Float.compare(this.diameter, action.diameter) != 0?false:true;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.diameter);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStarInnerDiameter(diameter=");
      return FloatFormatter.appendFloat(builder, this.diameter, ')');
   }
}

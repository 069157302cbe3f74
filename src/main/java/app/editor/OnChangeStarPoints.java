/*
 * An editor action that carries points as a float, not an int. Equality goes through
 * Float.compare, so NaN matches NaN and 0.0f differs from -0.0f, in step with Float.hashCode;
 * FloatFormatter.appendFloat writes the value and ')'.
 */
package app.editor;

import app.numbers.FloatFormatter;

public final class OnChangeStarPoints implements EditorAction {
   public final float points;

   public OnChangeStarPoints(float points) {
      this.points = points;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStarPoints)) {
         return false;
      } else {
         OnChangeStarPoints action = (OnChangeStarPoints)other;
         return Float.compare(this.points, action.points) != 0?false:true;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.points);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStarPoints(points=");
      return FloatFormatter.appendFloat(builder, this.points, ')');
   }
}

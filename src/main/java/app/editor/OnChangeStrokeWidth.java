/*
 * An editor action that carries one float width. Because equals uses Float.compare, NaN widths are
 * equal to each other and 0.0f is not equal to -0.0f, matching Float.hashCode.
 * FloatFormatter.appendFloat finishes the text with the value and ')'.
 */
package app.editor;

import app.numbers.FloatFormatter;

public final class OnChangeStrokeWidth implements EditorAction {
   public final float width;

   public OnChangeStrokeWidth(float width) {
      this.width = width;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStrokeWidth)) {
         return false;
      } else {
         OnChangeStrokeWidth action = (OnChangeStrokeWidth)other;
         return Float.compare(this.width, action.width) != 0?false:true;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.width);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStrokeWidth(width=");
      return FloatFormatter.appendFloat(builder, this.width, ')');
   }
}

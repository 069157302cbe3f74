package app.editor;

import settings.StrokeColor;

/**
 * An editor action that carries a color packed into a long. equals defers to
 * StrokeColor.isSameColor, while hashCode hashes the raw long. toString formats the color through
 * StrokeColor.toDisplayString rather than printing the number.
 */
public final class OnChangeStrokeColor implements EditorAction {
   public final long color;

   public OnChangeStrokeColor(long color) {
      this.color = color;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStrokeColor)) {
         return false;
      } else {
         OnChangeStrokeColor action = (OnChangeStrokeColor)other;
         return !StrokeColor.isSameColor(this.color, action.color)?false:true;
      }
   }

   public int hashCode() {
      int seed = StrokeColor.hashSeed;
      return Long.hashCode(this.color);
   }

   public String toString() {
      return "OnChangeStrokeColor(color=" + StrokeColor.toDisplayString(this.color) + ")";
   }
}

/*
 * Wraps a single colour stored as a long and serves it as a ColorSource, with printing and
 * equality done through StrokeColor helpers.
 */
package app.fill;

import settings.StrokeColor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolidFill
   implements ColorSource {
   public final long color;

   public final long getColor() {
      return this.color;
   }

   public SolidFill(long color) {
      super();
      this.color = color;
   }

   @NotNull
   public String toString() {
      // The colour is printed through StrokeColor.format under the label mainColor.
      return "SolidFill(mainColor=" + StrokeColor.format(this.color) + ")";
   }

   public int hashCode() {
      int defaultValue = StrokeColor.DEFAULT;
      // The hash is Long.hashCode of the raw colour, while equals compares the same value through
      // StrokeColor.isSame.
      return Long.hashCode(this.color);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SolidFill)) {
         return false;
      } else {
         SolidFill that = (SolidFill)other;
         if (!StrokeColor.isSame(this.color, that.color)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

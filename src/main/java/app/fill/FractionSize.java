/*
 * Specifies a size as a fraction value compared by its float bits.
 */
package app.fill;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FractionSize
   implements SizeSpec {
   public final float fraction;

   public FractionSize(float fraction) {
      super();
      this.fraction = fraction;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder().append("Fraction(fraction=");
      return builder.append(this.fraction).append(')').toString();
   }

   public int hashCode() {
      // Float.hashCode and the Float.compare below both work from the float's bits, so equal
      // objects hash alike. 0.0f and -0.0f are unequal, while NaN equals NaN.
      return Float.hashCode(this.fraction);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FractionSize)) {
         return false;
      } else {
         FractionSize that = (FractionSize)other;
         return Float.compare(this.fraction, that.fraction) == 0;
      }
   }
}

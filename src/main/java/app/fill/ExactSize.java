/*
 * Specifies a size as one fixed float value that is formatted and compared through DpValue.
 */
package app.fill;

import dimension.DpValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExactSize
   implements SizeSpec {
   public final float size;

   public ExactSize(float size) {
      super();
      this.size = size;
   }

   @NotNull
   public String toString() {
      // The value is printed through DpValue.format rather than plain float concatenation.
      return "Exactly(size=" + DpValue.format(this.size) + ")";
   }

   public int hashCode() {
      return Float.hashCode(this.size);
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExactSize)) {
         return false;
      } else {
         ExactSize that = (ExactSize)other;
         // Equality goes through DpValue.isEqual, while hashCode uses Float.hashCode on the raw
         // value.
         if (!DpValue.isEqual(this.size, that.size)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

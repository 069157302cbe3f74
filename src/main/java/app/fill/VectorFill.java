/*
 * Uses a Compose ImageVector, with an optional tint function of two arguments, as a fill value
 * compared on both fields.
 */
package app.fill;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.util3.Intrinsics;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VectorFill
   implements Fill {
   @NotNull
   public final ImageVector imageVector;
   @Nullable
   public final Function2 tint;

   public VectorFill(@NotNull ImageVector imageVector, @Nullable Function2 tint) {
      super();
      // Only imageVector is null-checked, and tint may be null.
      Intrinsics.checkNotNullParameter(imageVector, "imageVector");
      this.imageVector = imageVector;
      this.tint = tint;
   }

   @NotNull
   public String toString() {
      return "Vector(imageVector=" + this.imageVector + ", tint=" + this.tint + ")";
   }

   public int hashCode() {
      // The hash is the imageVector's hash times 31 plus the tint's hash, or plus 0 when tint is
      // null.
      int result = this.imageVector.hashCode() * 31;
      Function2 tintFunction = this.tint;
      int tintHash = tintFunction == null ? 0 : tintFunction.hashCode();
      return result + tintHash;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VectorFill)) {
         return false;
      } else {
         VectorFill that = (VectorFill)other;
         if (!Intrinsics.areEqual(this.imageVector, that.imageVector)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tint, that.tint)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

/*
 * Describes a conical gradient as an immutable value made of a centre point and a list of colour
 * stops. Its single colour comes from PlatformUtils.gradientStartColor. equals, hashCode and
 * toString cover all three fields. The floats are compared with Float.compare, so NaN matches NaN
 * while 0.0f and -0.0f differ.
 */
package app.fill;

import app.util3.Intrinsics;
import app.util3.PlatformUtils;

import app.channel.io.PathUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConicalGradientFill
   implements GradientFill {
   public final float centerX;
   public final float centerY;
   @NotNull
   public final List colorStops;

   @NotNull
    public final List getColorStops() {
        return this.colorStops;
     }

    public final long getColor() {
      // The whole fill is passed in, the same call the linear and radial fills make for their
      // single colour.
      return PlatformUtils.gradientStartColor(this);
   }

   public ConicalGradientFill(float centerX, float centerY, @NotNull List colorStops) {
      super();
      Intrinsics.checkNotNullParameter(colorStops, "colorStops");
      this.centerX = centerX;
      this.centerY = centerY;
      this.colorStops = colorStops;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ConicalGradientFill(centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", colorStops=");
      Object stops = this.colorStops;
      StringBuilder result = builder.append(stops).append(')');
      return result.toString();
   }

   public int hashCode() {
      // centerX times 31 starts the hash, centerY is mixed in by PathUtils.mixHash, and the stop
      // list's hash is added last without a further multiply.
      int result = Float.hashCode(this.centerX) * 31;
      result = PathUtils.mixHash(this.centerY, result, 31);
      return this.colorStops.hashCode() + result;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConicalGradientFill)) {
         return false;
      } else {
         ConicalGradientFill that = (ConicalGradientFill)other;
         // Fields are checked in declaration order, and the first mismatch returns false.
         if (Float.compare(this.centerX, that.centerX) != 0) {
            return false;
         } else if (Float.compare(this.centerY, that.centerY) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.colorStops, that.colorStops)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

/*
 * Describes a radial gradient as an immutable value made of a centre, a radius and colour stops.
 * Its single colour is read through PlatformUtils.gradientStartColor. equals and hashCode cover
 * all four fields. The floats are compared with Float.compare, so NaN matches NaN and 0.0f does
 * not match -0.0f.
 */
package app.fill;

import app.util3.Intrinsics;
import app.util3.PlatformUtils;

import app.channel.io.PathUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadialGradientFill
   implements GradientFill {
   public final float centerX;
   public final float centerY;
   public final float radius;
   @NotNull
   public final List colorStops;

   @NotNull
    public final List getColorStops() {
      return this.colorStops;
     }

    public final long getColor() {
      // This is the same call the linear and conical fills make, passing the whole fill.
      return PlatformUtils.gradientStartColor(this);
   }

   public RadialGradientFill(float centerX,
                             float centerY,
                             float radius,
                             @NotNull List colorStops) {
      super();
      Intrinsics.checkNotNullParameter(colorStops, "colorStops");
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
      this.colorStops = colorStops;
   }

   @NotNull
   public String toString() {
      // Fields are printed in declaration order, e.g. RadialGradientFill(centerX=0.5, centerY=0.5,
      // radius=1.0, colorStops=[...]).
      StringBuilder builder = (new StringBuilder()).append("RadialGradientFill(centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", radius=").append(this.radius).append(", colorStops=");
      Object stops = this.colorStops;
      StringBuilder result = builder.append(stops).append(')');
      return result.toString();
   }

   public int hashCode() {
      // centerX times 31 starts the hash, centerY and then radius are mixed in by
      // PathUtils.mixHash, and the stop list's hash is added without another multiply.
      int result = Float.hashCode(this.centerX) * 31;
      result = PathUtils.mixHash(this.centerY, result, 31);
      result = PathUtils.mixHash(this.radius, result, 31);
      return this.colorStops.hashCode() + result;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadialGradientFill)) {
         return false;
      } else {
         RadialGradientFill that = (RadialGradientFill)other;
         // The radius is checked after both centre coordinates and before the stop lists, and any
         // mismatch returns false at once.
         if (Float.compare(this.centerX, that.centerX) != 0) {
            return false;
         } else if (Float.compare(this.centerY, that.centerY) != 0) {
            return false;
         } else if (Float.compare(this.radius, that.radius) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.colorStops, that.colorStops)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

/*
 * Describes a linear gradient by its start and end points and its colour stops. A shader is held
 * in a Lazy built from BranchingFunction(this, 22), so it is produced on first read and reused
 * afterwards. The angle is computed from the two points on each call. The equality and hash
 * methods cover the points and stops but not the shader.
 */
package app.fill;

import app.util3.Intrinsics;
import app.util3.PlatformUtils;

import app.channel.io.PathUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.pesdk.ui.panels.item.BranchingFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinearGradientFill
   implements GradientFill {
   public final float startPointX;
   public final float startPointY;
   public final float endPointX;
   public final float endPointY;
   @NotNull
   public final List colorStops;
   /**
    * The Lazy is created once in the constructor, while the value inside it is produced only when
    * it is first read.
    */
   @NotNull
   public final Lazy lazyShader$delegate;

   @NotNull
   public final List getColorStops() { return this.colorStops; }

   @NotNull
   public final Lazy getLazyShader() { return this.lazyShader$delegate; }

   // The points under the names that the angle lambda (Rf.k_2, BranchingFunction 22) reads.
   public final float getA() { return this.startPointX; }

   public final float getB() { return this.startPointY; }

   public final float getC() { return this.endPointX; }

   public final float getD() { return this.endPointY; }

   // The colour stops and the angle under the names that the fill card (app.lazy.ContentLambda) reads.
   @NotNull
   public final List getStops() { return this.colorStops; }

   /** The direction from the start point to the end point, in degrees from 0 up to 360. */
   @NotNull
   public final Lazy getAngle() {
      // atan2 takes dy first and dx second. For example, start (0,0) to end (1,1) gives 45, end
      // (0,-1) gives -90, and equal points give 0.
      float degrees = (float) Math.toDegrees(Math.atan2(this.endPointY - this.startPointY, this.endPointX - this.startPointX));
      // Negative angles get 360 added, so -90 becomes 270. lazyOf wraps the value already
      // computed, so nothing is cached between calls.
      return LazyKt.lazyOf(degrees < 0.0f ? degrees + 360.0f : degrees);
   }

   public final long getColor() {
      return PlatformUtils.gradientStartColor(this);
   }


   public LinearGradientFill(float startPointX, float startPointY, float endPointX, float endPointY, @NotNull List colorStops) {
      super();
      Intrinsics.checkNotNullParameter(colorStops, "colorStops");

      this.startPointX = startPointX;
      this.startPointY = startPointY;
      this.endPointX = endPointX;
      this.endPointY = endPointY;
      this.colorStops = colorStops;
      // The Lazy is created after every field is assigned, and its function receives this fill.
      this.lazyShader$delegate = LazyKt.lazy(new BranchingFunction(this, 22));
   }

   @NotNull
   public String toString() {
      return "LinearGradientFill(startPointX=" + this.startPointX + ", startPointY=" + this.startPointY + ", endPointX=" + this.endPointX + ", endPointY=" + this.endPointY + ", colorStops=" + this.colorStops + ')';
   }

   public int hashCode() {
      // Uses the same scheme as the other gradients: startPointX times 31, the three other
      // coordinates mixed in order by PathUtils.mixHash, and the stop list's hash added last.
      int result = Float.hashCode(this.startPointX) * 31;
      result = PathUtils.mixHash(this.startPointY, result, 31);
      result = PathUtils.mixHash(this.endPointX, result, 31);
      result = PathUtils.mixHash(this.endPointY, result, 31);
      return this.colorStops.hashCode() + result;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinearGradientFill)) {
         return false;
      } else {
         LinearGradientFill that = (LinearGradientFill)other;
         // Coordinates are compared with Float.compare, start before end and before the stop
         // lists. The shader Lazy takes no part in equality.
         if (Float.compare(this.startPointX, that.startPointX) != 0) {
            return false;
         } else if (Float.compare(this.startPointY, that.startPointY) != 0) {
            return false;
         } else if (Float.compare(this.endPointX, that.endPointX) != 0) {
            return false;
         } else if (Float.compare(this.endPointY, that.endPointY) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.colorStops, that.colorStops)) {
            return false;
         } else {
            return true;
         }
      }
   }
}

/*
 * Holds a width and a height, which are also passed with a fixed 8 to the BackoffPolicy
 * constructor.
 */
package app.geometry;

import app.runtime.BackoffPolicy;

public final class Dimensions extends BackoffPolicy {
   public final int width;
   public final int height;

   public Dimensions(int width, int height) {
      super(width, height, 8);
      this.width = width;
      this.height = height;
   }
}

/*
 * Subclass of com.bumptech.glide.e_2 that carries a single immutable long timestamp given to the
 * constructor.
 */
package app.mapping;

public final class TimestampKeyB extends com.bumptech.glide.e_2 {
      public final long timestampMillis;

      public TimestampKeyB(long timestampMillis) {
          this.timestampMillis = timestampMillis;
      }
   }

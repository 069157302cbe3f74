/*
 * Subclass of com.bumptech.glide.e_2 that holds one immutable long timestamp set at construction.
 */
package app.mapping;

public final class TimestampKeyA extends com.bumptech.glide.e_2 {
      public final long timestampMillis;

      public TimestampKeyA(long timestampMillis) {
          this.timestampMillis = timestampMillis;
      }
   }

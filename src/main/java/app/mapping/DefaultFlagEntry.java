/*
 * Shared singleton entry that pairs ImageSourceCallback.key with the value true; getValue boxes it
 * to a Boolean, and every call returns the same key and value.
 */
package app.mapping;

public final class DefaultFlagEntry implements e1.g_2 {
      public static final DefaultFlagEntry INSTANCE = new DefaultFlagEntry();
      public static final e1.i_2 DEFAULT_KEY = ImageSourceCallback.key;
      public static final boolean DEFAULT_VALUE = true;

      @Override
      public final e1.i_2 getKey() {
          return DEFAULT_KEY;
      }

      @Override
      public final Object getValue() {
          return DEFAULT_VALUE;
      }
   }

/*
 * Base for int generators: subclasses supply nextBits and nextInt, and nextInt(from, until) turns
 * them into a value in [from, until) by masking or by rejection. implementation is chosen once at
 * class load: ModernThreadRandom when SdkVersion.apiLevel is null or at least 34, ThreadRandom
 * otherwise.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import modernrandom.ModernThreadRandom;

import sdk.SdkVersion;

public abstract class RandomBase {
    public static final SerializableRandom defaultInstance = new SerializableRandom();
    public static final RandomImpl implementation;

    static {
        Integer num = SdkVersion.apiLevel;
        implementation = (num == null || num.intValue() >= 34) ? new ModernThreadRandom() : new ThreadRandom();
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public int nextInt(int from, int until) {
        int value;
        if (until <= from) {
            Integer num = Integer.valueOf(from);
            Integer num2 = Integer.valueOf(until);
            Intrinsics.checkNotNullParameter(num, "from");
            Intrinsics.checkNotNullParameter(num2, "until");
            String message = "Random range is empty: [" + num + ", " + num2 + ").";
            throw new IllegalArgumentException(message.toString());
        }
        int range = until - from;
        if (range > 0 || range == Integer.MIN_VALUE) {
            // A power of two passes this test; range 8 has 28 leading zeros, so nextBits(3) covers
            // 0 to 7, and a MIN_VALUE range gives nextBits(31).
            if (((-range) & range) == range) {
                value = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int shifted;
                do {
                    shifted = nextInt() >>> 1;
                    value = shifted % range;
                } while ((range - 1) + (shifted - value) < 0);
            }
        } else {
            // The range overflows int, so draw until a value falls inside it.
            do {
                value = nextInt();
            } while (from > value || value >= until);
            return value;
        }
        return from + value;
    }
}

/*
 * Serializable front for RandomBase.implementation: every generator call forwards to it,
 * nextInt(bound) goes through its getRandom(), and writeReplace makes Java serialization write
 * SerializedRandom.INSTANCE in place of this object.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {
    private final Object writeReplace() {
        return SerializedRandom.INSTANCE;
    }

    @Override // random.RandomBase
    public final int nextBits(int bitCount) {
        return RandomBase.implementation.nextBits(bitCount);
    }

    @Override // random.RandomBase
    public final int nextInt() {
        return RandomBase.implementation.nextInt();
    }

    @Override // random.RandomBase
    public final int nextInt(int from, int until) {
        return RandomBase.implementation.nextInt(from, until);
    }

    public final int nextInt(int bound) {
        return RandomBase.implementation.getRandom().nextInt(bound);
    }
}

package random;

import java.util.Random;

/**
 * A {@link RandomBase} that draws from a platform {@link Random}.
 */
public abstract class RandomImpl extends RandomBase {

    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // The top bitCount bits of a draw; no bits for bitCount 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}

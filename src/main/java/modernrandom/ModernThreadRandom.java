package modernrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomImpl;

/**
 * The per-thread generator on API level 34 and above: the JDK's {@link ThreadLocalRandom}.
 */
public final class ModernThreadRandom extends RandomImpl {

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}

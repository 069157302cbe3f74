/*
 * The RandomImpl that RandomBase uses below API level 34: getRandom takes the object held by
 * randomHolder, checks it is not null and returns it as a java.util.Random.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import util.threadlocal.ThreadLocalResource;

import java.util.Random;

public final class ThreadRandom extends RandomImpl {

    public final ThreadLocalResource randomHolder = new ThreadLocalResource(13);

    @Override // random.RandomImpl
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}

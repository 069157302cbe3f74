/*
 * Scroll behavior contract: effect modifier, suspending fling with a velocity block, delta
 * scrolling through a consumer, can-scroll flag.
 */
package app.effects;

import app.mapping.SuspendBlock;

import app.lambda.OffsetFunction;

import app.continuation.Continuation2;

import app.modifier.Modifier2;

public interface ScrollBehavior {
    Modifier2 getScrollEffect();

    Object performFling(long velocity, SuspendBlock predictor, Continuation2 continuation);

    long scrollBy(int direction, long delta, OffsetFunction consumer);

    boolean canScroll();
}

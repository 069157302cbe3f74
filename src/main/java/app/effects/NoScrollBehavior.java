/*
 * ScrollBehavior that adds nothing: it returns the empty modifier, hands scroll deltas straight to
 * the consumer and the fling velocity straight to the block, and reports that it cannot scroll.
 */
package app.effects;

import app.mapping.SuspendBlock;

import app.lambda.OffsetFunction;

import kotlin.Unit;

import app.continuation.Continuation2;

import app.geometry.PackedOffset;

import app.modifier.LayoutModifierDefaults;
import app.modifier.Modifier2;

import app.suspension.CoroutineSingletons;

import app.unit.Velocity;

public final class NoScrollBehavior implements ScrollBehavior {
    public static final NoScrollBehavior instance = new NoScrollBehavior();

    @Override
    public final Modifier2 getScrollEffect() {
        return LayoutModifierDefaults.EMPTY;
    }

    @Override
    public final long scrollBy(int i, long delta, OffsetFunction block) {
        // The direction argument is ignored; the result is whatever the block returns, unpacked
        // from its PackedOffset.
        return ((PackedOffset) block.invoke(new PackedOffset(delta))).packed;
    }

    @Override
    public final Object performFling(long velocity, SuspendBlock block, Continuation2 continuation) {
        Object invoke = block.invoke(new Velocity(velocity), continuation);
        // The suspension marker is passed back so the caller suspends too; any other result from
        // the block is replaced by Unit.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScroll() {
        return false;
    }
}

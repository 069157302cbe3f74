/*
 * Lays a list of durations out as consecutive ranges on a 0 to 1 scale, where each range's width
 * is proportional to its duration and ranges are separated by gaps of step. It then publishes the
 * ranges and the leftover free span through three MutableState holders. invoke builds a fresh
 * instance through create with the same captured values and runs invokeSuspend, which does all the
 * work without suspending.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import android.util.Range;

import coroutines.SuspendLambda;

import continuations.Continuation2;


import results.ResultKt;

import time.Duration2;
import time.DurationUnit;

import util.threadlocal.MediaDecoder2;

import math.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeUpdateCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $endState;
    public final long $maxDuration;
    public final MutableState $rangesState;
    public final boolean $reduceToOneStep;
    public final MutableState $startState;
    /**
     * Gap between neighbouring ranges on the 0 to 1 scale; half of it is also left before the
     * first range and after the free span.
     */
    public final double $step;
    public final List $this_applyCombineRanges;

    public RangeUpdateCoroutine(List list, long maxDuration, boolean reduceToOneStep, double step, MutableState startState, MutableState endState, MutableState rangesState, Continuation2 continuation) {
        super(2, continuation);
        this.$this_applyCombineRanges = list;
        this.$maxDuration = maxDuration;
        this.$reduceToOneStep = reduceToOneStep;
        this.$step = step;
        this.$startState = startState;
        this.$endState = endState;
        this.$rangesState = rangesState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RangeUpdateCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RangeUpdateCoroutine(this.$this_applyCombineRanges, this.$maxDuration, this.$reduceToOneStep, this.$step, this.$startState, this.$endState, this.$rangesState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = this.$this_applyCombineRanges;
        boolean isEmpty = list.isEmpty();
        MutableState rangesState = this.$rangesState;
        MutableState endState = this.$endState;
        MutableState startState = this.$startState;
        // With no durations, the free span covers the whole 0 to 1 scale and no ranges are
        // published.
        if (isEmpty) {
            startState.setValue(0.0);
            endState.setValue(1.0);
            rangesState.setValue(EmptyList.INSTANCE);
        } else {
            long infinite = Duration2.INFINITE;
            long maxDuration = this.$maxDuration;
            // An infinite maximum falls back to 60 seconds
            long limit = Duration2.equals(maxDuration, infinite) ? ResultKt.toDuration(60, DurationUnit.SECONDS) : maxDuration;
            Duration2 limitDuration = new Duration2(limit);
            // Sum of all durations in the list
            Iterator it = ((Iterable) list).iterator();
            if (!it.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object sum = it.next();
            while (it.hasNext()) {
                long value = ((Duration2) it.next()).rawValue;
                long total = Duration2.plus(((Duration2) sum).rawValue, value);
                sum = new Duration2(total);
            }
            // The scale base is the larger of the limit and the total, so a short list does not
            // stretch to fill the whole scale.
            Duration2 maxOf = (Duration2) MediaDecoder2.maxOf(limitDuration, (Comparable) sum);
            int size = list.size();
            // With reduceToOneStep set, gap space is reserved for size plus one steps instead of
            // size.
            int stepCount = this.$reduceToOneStep ? size + 1 : size;
            long totalDuration = maxOf.rawValue;
            long times = Duration2.times(stepCount, totalDuration);
            double step = this.$step;
            int roundToInt = MathUtils.roundToInt(step);
            long gapDuration;
            // A whole-number step multiplies the duration exactly as an integer; otherwise the
            // duration is scaled as a double in its own unit and converted back.
            if (roundToInt == step) {
                gapDuration = Duration2.times(roundToInt, times);
            } else {
                DurationUnit unit = Duration2.unitOf(times);
                gapDuration = ResultKt.toDuration(Duration2.inUnit(times, unit) * step, unit);
            }
            // Example: durations of 10 s and 20 s, a 60 s limit, step 0.1 and the flag off give a
            // 30 s total, a 60 s base, times of 120 s, a 12 s gap and plus of 72 s.
            long plus = Duration2.plus(totalDuration, gapDuration);
            ArrayList ranges = new ArrayList();
            double halfStep = step / 2;
            Iterator iterator = list.iterator();
            double start = halfStep;
            while (iterator.hasNext()) {
                long itemDuration = ((Duration2) iterator.next()).rawValue;
                DurationUnit unit = (DurationUnit) MediaDecoder2.maxOf(Duration2.unitOf(itemDuration), Duration2.unitOf(plus));
                // Both values are read in one shared unit, so the ratio does not depend on units;
                // 10 s over 72 s is about 0.139, which gives a range from 0.05 to about 0.189.
                double end = Duration2.inUnit(itemDuration, unit) / Duration2.inUnit(plus, unit) + start;
                // Only the upper end is clamped to 1.0; the next start comes from the unclamped
                // end, so later ranges can start past 1.0.
                Range range = Range.create(start, end > 1.0 ? 1.0 : end);
                ranges.add(range);
                start = end + step;
            }
            rangesState.setValue(ranges);
            // The free span begins one step after the last stored upper end; in the example it
            // runs from about 0.667 to 0.95.
            double freeStart = ((Number) ((Range) CollectionUtils.last((List) rangesState.getValue())).getUpper()).doubleValue() + step;
            double limitEnd = 1 - halfStep;
            if (freeStart < limitEnd) {
                startState.setValue(freeStart);
                endState.setValue(limitEnd);
            } else {
                // When the ranges leave no room before 1 minus half a step, both bounds become
                // zero.
                startState.setValue(0.0);
                endState.setValue(0.0);
            }
        }
        return Unit.INSTANCE;
    }
}

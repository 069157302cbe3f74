/*
 * A poolable value object that describes one step: a region, an x and y resolution, four integer
 * offsets, four relative float offsets and an integer sourceSample. Instances come from the shared
 * pool. recycle resets the reusable fields and hands the instance back, and the next link lets
 * instances form a singly linked chain. equals, hashCode and toString cover every field except
 * next.
 */
package app.video.texture;

import app.matrix.FloatRect;
import app.matrix.Listener;
import app.util3.NullChecks;

import request.RequestPool;

import hashing.HashUtils;

import numbers.FloatHashUtils;

import strings.FloatFormatter;

public final class StepInfo implements Listener {
    /**
     * The pool's factory makes blank instances with an empty FloatRect, zero resolution and
     * offsets, and sourceSample 1, which matches what reset leaves.
     */
    public static final RequestPool<StepInfo> pool = new RequestPool<>(() -> new StepInfo(new FloatRect(), 0, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0f, 1));
    /**
     * The chain link is kept out of equals, hashCode and toString.
     */
    public Listener next;
    public FloatRect region;
    public int xRes;
    public int yRes;
    public int offsetTop;
    public int offsetLeft;
    public int offsetRight;
    public int offsetBottom;
    public float relativeOffsetTop;
    public float relativeOffsetLeft;
    public float relativeOffsetRight;
    public float relativeOffsetBottom;
    /**
     * sourceSample is stored as an int although the constructor takes a float.
     */
    public int sourceSample;

    public StepInfo(FloatRect region, int xRes, int yRes, int offsetTop, int offsetLeft, int offsetRight, int offsetBottom,
                    float relativeOffsetTop, float relativeOffsetLeft, float relativeOffsetRight, float relativeOffsetBottom, float sourceSample) {
        this.region = region;
        this.xRes = xRes;
        this.yRes = yRes;
        this.offsetTop = offsetTop;
        this.offsetLeft = offsetLeft;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
        this.relativeOffsetTop = relativeOffsetTop;
        this.relativeOffsetLeft = relativeOffsetLeft;
        this.relativeOffsetRight = relativeOffsetRight;
        this.relativeOffsetBottom = relativeOffsetBottom;
        // The cast drops the fraction toward zero; for example, 2.7f becomes 2.
        this.sourceSample = (int) sourceSample;
    }

    @Override
    public final void setNext(Listener value) {
        this.next = value;
    }

    @Override
    public final Listener getNext() {
        return this.next;
    }

    @Override
    public final void reset() {
        // The region is cleared in place rather than replaced, so a pooled instance keeps the same
        // FloatRect across reuse. Clearing parent drops that reference.
        FloatRect region = this.region;
        region.top = 0.0f;
        region.left = 0.0f;
        region.right = 0.0f;
        region.bottom = 0.0f;
        region.locked = false;
        // Float.MIN_VALUE is the smallest positive float, not a negative one.
        region.fixedAspectRatio = Float.MIN_VALUE;
        region.hasOrigin = false;
        region.normalized = false;
        region.parent = null;
        region.dirty = false;
        // xRes and yRes are not reset, so a reused instance keeps its old resolution until a
        // caller sets it.
        this.offsetTop = 0;
        this.offsetLeft = 0;
        this.offsetRight = 0;
        this.offsetBottom = 0;
        this.relativeOffsetTop = 0.0f;
        this.relativeOffsetLeft = 0.0f;
        this.relativeOffsetRight = 0.0f;
        this.relativeOffsetBottom = 0.0f;
        // The reset value is 1, not 0, matching the factory default.
        this.sourceSample = 1;
    }

    @Override
    public final void recycle() {
        // Reset runs before release, so a pooled instance carries no old region or offsets.
        reset();
        pool.release(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepInfo)) {
            return false;
        }
        StepInfo stepInfo = (StepInfo) other;
        // The region is compared by value through the null-tolerant check. The int sourceSample is
        // widened and compared with Float.compare, matching how hashCode treats it.
        return NullChecks.areEqual(this.region, stepInfo.region) &&
                this.xRes == stepInfo.xRes &&
                this.yRes == stepInfo.yRes &&
                this.offsetTop == stepInfo.offsetTop &&
                this.offsetLeft == stepInfo.offsetLeft &&
                this.offsetRight == stepInfo.offsetRight &&
                this.offsetBottom == stepInfo.offsetBottom &&
                Float.compare(this.relativeOffsetTop, stepInfo.relativeOffsetTop) == 0 &&
                Float.compare(this.relativeOffsetLeft, stepInfo.relativeOffsetLeft) == 0 &&
                Float.compare(this.relativeOffsetRight, stepInfo.relativeOffsetRight) == 0 &&
                Float.compare(this.relativeOffsetBottom, stepInfo.relativeOffsetBottom) == 0 &&
                Float.compare(this.sourceSample, stepInfo.sourceSample) == 0;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in the same order equals checks them. The
        // region must be non-null here, since hashCode is called on it directly.
        int result = this.region.hashCode() * 31;
        result = HashUtils.hashStep(this.xRes, result, 31);
        result = HashUtils.hashStep(this.yRes, result, 31);
        result = HashUtils.hashStep(this.offsetTop, result, 31);
        result = HashUtils.hashStep(this.offsetLeft, result, 31);
        result = HashUtils.hashStep(this.offsetRight, result, 31);
        result = HashUtils.hashStep(this.offsetBottom, result, 31);
        result = FloatHashUtils.hashStep(this.relativeOffsetTop, result, 31);
        result = FloatHashUtils.hashStep(this.relativeOffsetLeft, result, 31);
        result = FloatHashUtils.hashStep(this.relativeOffsetRight, result, 31);
        result = FloatHashUtils.hashStep(this.relativeOffsetBottom, result, 31);
        // The int sourceSample is widened to float before hashing, so equal objects hash alike.
        return Float.hashCode(this.sourceSample) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StepInfo(region=").append(this.region)
                .append(", xRes=").append(this.xRes)
                .append(", yRes=").append(this.yRes)
                .append(", offsetTop=").append(this.offsetTop)
                .append(", offsetLeft=").append(this.offsetLeft)
                .append(", offsetRight=").append(this.offsetRight)
                .append(", offsetBottom=").append(this.offsetBottom)
                .append(", relativeOffsetTop=").append(this.relativeOffsetTop)
                .append(", relativeOffsetLeft=").append(this.relativeOffsetLeft)
                .append(", relativeOffsetRight=").append(this.relativeOffsetRight)
                .append(", relativeOffsetBottom=").append(this.relativeOffsetBottom)
                .append(", sourceSample=");
        // sourceSample is widened to float for formatting, and the closing parenthesis is
        // appended.
        return FloatFormatter.appendAndBuild(sb, this.sourceSample, ')');
    }
}

/*
 * Result of one TransformTracker.obtainDiff(): the change between the checkpoint and the current
 * pointers (span, angle, centre offset, scale) plus both centres and a second point. Instances
 * cycle through a 20-slot pool; obtainDiff takes them out and recycle() returns them.
 */
package ly.img.android.pesdk.utils;

import app.matrix.Listener;

public final class TransformDiff implements Listener {
    public static final TransformDiff[] POOL = new TransformDiff[20];
    /**
     * Degrees: current angle minus checkpoint angle, each in [0, 360), so the result lies in
     * (-360, 360).
     */
    public float angleDiff;
    public float currentX;
    public float currentY;
    /**
     * distance is the current pointer span and distanceDiff its change since the checkpoint; both
     * may be smoothed.
     */
    public float distanceDiff;
    public volatile boolean isRecycled;
    public float distance;
    /**
     * NaN unless the current tracker holds at least two points.
     */
    public float secondX;
    public float secondY;
    public Listener next;
    /**
     * Current span over checkpoint span, e.g. 150 / 100 gives 1.5 before smoothing.
     */
    public float scale;
    public float startX;
    public float startY;
    public float xDiff;
    public float yDiff;

    @Override
    public final void recycle() {
        // A second recycle() does nothing; with all 20 slots full the instance is not pooled.
        if (!this.isRecycled) {
            this.isRecycled = true;
            synchronized (POOL) {
                // Put this instance into the first free pool slot
                for (int i = 0; i < 20; i++) {
                    if (POOL[i] == null) {
                        POOL[i] = this;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void setNext(Listener listener) {
        this.next = listener;
    }

    @Override
    public final Listener getNext() {
        return this.next;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransformDiff{");
        sb.append("isRecycled=");
        sb.append(this.isRecycled);
        sb.append(", distanceDiff=");
        sb.append(this.distanceDiff);
        sb.append(", angleDiff=");
        sb.append(this.angleDiff);
        sb.append(", xDiff=");
        sb.append(this.xDiff);
        sb.append(", yDiff=");
        sb.append(this.yDiff);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", currentX=");
        sb.append(this.currentX);
        sb.append(", currentY=");
        sb.append(this.currentY);
        sb.append(", startX=");
        sb.append(this.startX);
        sb.append(", startY=");
        sb.append(this.startY);
        sb.append('}');
        return sb.toString();
    }
}

package model;

import android.graphics.RectF;

/**
 * The rects of one border strip of a nine-patch layout: its first, middle and last patch; a
 * patch that the strip doesn't have stays null.
 */
public final class ActivityResult {
    public RectF first;
    public RectF middle;
    public RectF last;

    /**
     * @param defaults the mask of the rects left at their default (15: all of them, null)
     */
    public ActivityResult(int defaults) {
    }
}

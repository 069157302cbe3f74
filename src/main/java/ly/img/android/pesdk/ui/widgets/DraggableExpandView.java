/*
 * Provides a vertically draggable panel whose children all move together between an open offset of
 * 0 and a closed offset where only the content's height is left above the bottom edge.
 * translationOffset is the shared state. The overridden getTranslationY and setTranslationY read
 * and write it, and they move every child instead of this view, so drags, refresh and the
 * ObjectAnimator-driven animateOpen and animateClose all use one path. A touch that starts near
 * the content begins a drag, each move clamps the offset, and release animates the panel to one
 * end.
 */
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.ui.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import re.StateRelativeLayout;

import ly.img.android.pesdk.utils.TransformDiff;
import ly.img.android.pesdk.utils.TouchGesture;

public class DraggableExpandView extends StateRelativeLayout {



    public float dragStartTranslation = 0;
    /**
     * Current offset applied to every child; getTranslationY returns it instead of this view's own
     * translation.
     */
    public float translationOffset = 0;
    public boolean dragging = false;
    /**
     * Child whose measured height sets the closed offset and whose bounds form the grab area; it
     * is resolved in onViewAdded.
     */
    public View content;


    public DraggableExpandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public float getTranslationY() {
        return translationOffset;
    }

    /**
     * Closed offset: a measured height of 1000 with a content height of 300 gives 700, and without
     * content it is the full height.
     */
    private float getClosePos()
    {
        return getMeasuredHeight() - (content == null ? 0 : content.getMeasuredHeight());
    }
        private float getOpenPos(){
        return 0f;

        }


    public final void animateOpen()
    {
        AnimatorSet set = new AnimatorSet();
        // Animating the "translationY" property calls the overridden setTranslationY on each
        // frame, so the children move and translationOffset follows over 400 ms.
        set.playTogether(
                ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getOpenPos())
        );
        set.setDuration(400L);
        set.start();

    }

    public final void animateClose()
    {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getClosePos())
        );
        set.setDuration(400L);

        set.start();

    }


    /**
     * Keeps the content's offset inside [open, close] after the content or this view changed size
     * (the same band a drag is clamped to).
     */
    public final void refresh() {
        setTranslationY(Math.min(Math.max(getOpenPos(), translationOffset), getClosePos()));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        TouchGesture touchEvent = TouchGesture.obtain(event, TouchGesture.matrixScratch, false);

        // At gesture start, decide whether the touch grabs the panel; the band is the content's
        // layout bounds shifted by the current offset.
        if (touchEvent.needsReset) {
            float[] position = touchEvent.getPosition();
            // Grab area around the content, 10dp above and below
            float contentHeitgh = 10 * density;

            float openPos = content.getTop() + translationOffset - contentHeitgh;
            float closePos = content.getBottom() + translationOffset + contentHeitgh;

            if (position[1] < openPos || position[1] > closePos) {
                dragging = false;
                return super.onTouchEvent(event);
            } else {
                dragging = true;
                // Starting point of the drag; each later move adds the gesture's y delta to it.
                dragStartTranslation = getTranslationY();
                return true;
            }
        } else if(touchEvent.isActionUp()) {
            dragging = false;

            // The end is chosen from the offset at the start of the drag, not at release: on a
            // 1000-pixel view a drag that began at 700 opens, and one that began at 400 closes.
            boolean isTopDrop = dragStartTranslation > (getMeasuredHeight() / 2);
            if(isTopDrop) {
                animateOpen();
            } else {
                animateClose();

            }

            return true;
        } else if (dragging) {
            TransformDiff diff = touchEvent.obtainTransformDiff();
            float translation = dragStartTranslation + diff.yDiff;
            diff.recycle();
            // Clamped to the same band as refresh, so the content can't be dragged past either
            // end.
            setTranslationY(Math.min(Math.max(getOpenPos(), translation), getClosePos()));
            return true;
        } else {
            touchEvent.recycle();
            return super.onTouchEvent(event);
        }

    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // The glWrapper child is looked up on each addition until it is found; after that content
        // stays fixed.
        if (content == null) {
            content = findViewById(R.id.glWrapper);
        }
    }

    @Override
    public void setTranslationY(float translationY) {
        translationOffset = translationY;
        for(int i = 0, childCount = getChildCount(); i < childCount; i++) {
            getChildAt(i).setTranslationY(translationY);
        }
    }
}

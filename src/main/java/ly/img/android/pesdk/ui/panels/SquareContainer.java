/*
 * Layout that measures with one spec for both width and height, so its children are laid out in a
 * square.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import re.StateRelativeLayout;

public final class SquareContainer extends StateRelativeLayout {
    public SquareContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure both sides with the larger spec to keep the container square
        int size = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                ? Math.max(widthMeasureSpec, heightMeasureSpec)
                : View.MeasureSpec.getSize(widthMeasureSpec) >= View.MeasureSpec.getSize(heightMeasureSpec) ? widthMeasureSpec : heightMeasureSpec;
        // For example, with width AT_MOST 500 and height AT_MOST 300, neither is EXACTLY, so the
        // width spec has the larger size and both sides get AT_MOST 500.
        super.onMeasure(size, size);
    }
}

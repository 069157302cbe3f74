/*
 * Vertical grid list whose column count follows a target column width. The width comes from the
 * GridListView styled attribute or falls back to 48dp, and the GridAutofitLayoutManager turns it
 * into a span count at layout time. The list starts with an empty adapter and no item animations,
 * and clears its adapter when detached.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.ui.R;

import ly.img.android.pesdk.ui.adapter.EmptyAdapter;

public class GridListView extends RecyclerView {

    public GridListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = null;
        if (attrs != null) {
            a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.GridListView, 0, 0);
        }
        int columnWidth = -1;
        if (a != null) {
            // Dimension in pixels; -1 marks the attribute as absent.
            columnWidth = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }

        setHasFixedSize(true);
        setAdapter(new EmptyAdapter());
        Context viewContext = getContext();
        GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(1);
        layoutManager.columnWidthChanged = true;
        if (columnWidth <= 0) {
            // Fallback of 48dp, for example 144 pixels at a density of 3.
            columnWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    48f,
                    viewContext.getResources().getDisplayMetrics());
        }
        if (columnWidth > 0 && columnWidth != layoutManager.columnWidth) {
            layoutManager.columnWidth = columnWidth;
            layoutManager.columnWidthChanged = true;
        }
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        setItemAnimator(null);

    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The adapter is detached from the list when the list leaves the window.
        setAdapter(null);
        super.onDetachedFromWindow();
    }


    public class GridAutofitLayoutManager extends GridLayoutManager {
        /**
         * Target width of one column in pixels; a span count is derived from it only when it is
         * positive.
         */
        public int columnWidth;
        /**
         * Cleared after the span count is recomputed, so later size changes keep the old count
         * until this flag is set again.
         */
        public boolean columnWidthChanged;

        public GridAutofitLayoutManager(int spanCount) {
            super(null, spanCount);
        }

        @Override
        public final void onLayoutChildren(Recycler recycler, RecyclerView.State state) {
            int width = getWidth();
            int height = getHeight();

            // Recompute the span count from the available space once the size is known
            if (columnWidthChanged && columnWidth > 0 && width > 0 && height > 0) {
                int totalSpace;
                if (getOrientation() == RecyclerView.VERTICAL) {
                    totalSpace = width - getPaddingRight() - getPaddingLeft();
                } else {
                    totalSpace = height - getPaddingTop() - getPaddingBottom();
                }
                // Space across the scroll axis divided by the column width, at least 1: 1080
                // pixels with 144-pixel columns give 7 spans, and 100 pixels give 1.
                int spanCount = Math.max(1, totalSpace / columnWidth);
                setSpanCount(spanCount);
                columnWidthChanged = false;
            }
            super.onLayoutChildren(recycler, state);
        }
    }


}

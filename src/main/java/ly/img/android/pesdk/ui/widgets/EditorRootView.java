/*
 * Root layout of the editor that registers itself with the view registry and the state handler
 * while attached and blocks touch delivery to its children while disabled. It also pads its bottom
 * so that content stays above the area kept free by bottomInset. On each layout the padding is
 * computed by comparing this view's on-screen rectangle with the root view's, using pooled Rects
 * and the shared screenLocation buffer.
 */
package ly.img.android.pesdk.ui.widgets;

import app.runtime.ViewRegistry;
import app.runtime.ViewTreeHelper;
import app.matrix.RectPool;
import app.settings.SettingsException;
import app.settings.StateHandler;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.WeakHashMap;

public class EditorRootView extends RelativeLayout {
    public static final int DEFAULT_FLAGS = 0;

    public int bottomInset;
    /**
     * Reused buffer for getLocationOnScreen, filled first for this view and then for the root view
     * in onLayout.
     */
    public final int[] screenLocation;

    public EditorRootView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bottomInset = 0;
        screenLocation = new int[2];
        setEnabled(true);
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        RootViewListener listener = new RootViewListener(this);
        WeakHashMap viewMap = ViewTreeHelper.viewMap;
        // A new listener is registered for this view on each attach.
        ViewRegistry.addListener(this, listener);
        try {
            // A registration failure is only printed; the attach still completes.
            StateHandler.get(getContext()).register(this);
        } catch (SettingsException e) {
            e.printStackTrace();
        }
    }

    @Override public final void onDetachedFromWindow() {
        try {
            // Unregistering happens before the framework's own detach handling runs.
            StateHandler.get(getContext()).unregister(this);
        } catch (SettingsException e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

    @Override public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, every touch is intercepted and also consumed by onTouchEvent, so
        // children receive nothing.
        return !isEnabled() || super.onTouchEvent(ev);
    }

    @Override public final void onLayout(
        boolean isChanged,
        int left,
        int top,
        int right,
        int bottom
    ) {
        super.onLayout(isChanged, left, top, right, bottom);
        final int[] screenLocation = this.screenLocation;

        getLocationOnScreen(screenLocation);
        final Rect currRect =
            RectPool.obtain(
                screenLocation[0],
                screenLocation[1],
                screenLocation[0] + this.getWidth(),
                screenLocation[1] + this.getHeight()
            );

        final View mainView = getRootView();
        mainView.getLocationOnScreen(screenLocation);
        final Rect mainRect =
            RectPool.obtain(
                screenLocation[0],
                screenLocation[1],
                screenLocation[0] + mainView.getWidth(),
                screenLocation[1] + mainView.getHeight()
            );

        // Example: a root bottom of 2000 and a bottomInset of 100 give 1900; if this view ends at
        // 1960, bottomDiff is 60 and becomes the bottom padding. A negative difference leaves the
        // current padding unchanged.
        final int appRectBottom = mainRect.bottom - this.bottomInset;
        final int bottomDiff = currRect.bottom - appRectBottom;
        if (bottomDiff >= 0) {
            this.setPadding(0, 0, 0, bottomDiff);
        }

        // Both Rects go back to the pool once the padding has been applied.
        RectPool.recycle(mainRect);
        RectPool.recycle(currRect);
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }
}

package ly.img.android.pesdk.ui.widgets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the editor root's bottom inset (EditorRootView.bottomInset) at the window's bottom system
 * bar inset, and lays the root out again when it changes.
 */
public final class RootViewListener implements OnApplyWindowInsetsListener {
    public final EditorRootView view;

    public RootViewListener(EditorRootView view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        if (view.bottomInset != bottom) {
            view.bottomInset = bottom;
            view.requestLayout();
        }
        return insets;
    }
}

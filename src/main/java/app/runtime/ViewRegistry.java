package app.runtime;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** androidx.core's ViewCompat under the editor root view's name: the view's window insets listener. */
public final class ViewRegistry {
    private ViewRegistry() {
    }

    public static void addListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}

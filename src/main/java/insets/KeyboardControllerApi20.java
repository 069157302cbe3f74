package insets;

import android.view.View;

/** androidx.core's software keyboard controller below API 30: the view that it shows the keyboard for. */
public class KeyboardControllerApi20 {
    public View view;

    public KeyboardControllerApi20(View view) {
        this.view = view;
    }
}

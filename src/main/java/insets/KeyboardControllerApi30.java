package insets;

import android.view.View;

/** androidx.core's software keyboard controller from API 30 on: the view that it shows the keyboard for. */
public class KeyboardControllerApi30 extends KeyboardControllerApi20 {
    public KeyboardControllerApi30(View view) {
        super(view);
    }
}

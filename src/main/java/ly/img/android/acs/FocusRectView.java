package ly.img.android.acs;

import android.content.Context;
import android.view.View;

/**
 * The camera preview's focus rectangle; its colour is animated while the camera focuses.
 */
public class FocusRectView extends View {
    private int focusColor;

    public FocusRectView(Context context) {
        super(context);
    }

    public void setFocusColor(int color) {
        if (focusColor != color) {
            focusColor = color;
            invalidate();
        }
    }
}

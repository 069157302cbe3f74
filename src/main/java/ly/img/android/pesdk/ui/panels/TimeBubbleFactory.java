package ly.img.android.pesdk.ui.panels;

import android.view.View;

/**
 * Makes the time bubble of a view; it shows once it is given a position.
 */
public final class TimeBubbleFactory {
    private TimeBubbleFactory() {
    }

    public static TimeBubble create(View anchor, String text) {
        return new TimeBubble(anchor, text);
    }
}

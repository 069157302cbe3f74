package ly.img.android.pesdk.ui.panels;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small label shown over a view while the user drags a time (the audio window's start): its
 * text and its position, given in the view's coordinates, until it is hidden.
 */
public final class TimeBubble {
    public final View anchor;
    public final TextView textView;
    public final PopupWindow popup;
    /** The position last set, in the anchor view's coordinates. */
    public float positionX;
    public float positionY;

    public TimeBubble(View anchor, String text) {
        this.anchor = anchor;
        this.textView = new TextView(anchor.getContext());
        this.textView.setText(text);
        this.popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Shows the bubble at (x, y) of the anchor view, or moves it there when it is shown. */
    public void setPosition(float x, float y) {
        positionX = x;
        positionY = y;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int windowX = location[0] + Math.round(x);
        int windowY = location[1] + Math.round(y);
        if (popup.isShowing()) {
            popup.update(windowX, windowY, -1, -1);
        } else if (anchor.getWindowToken() != null) {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, windowX, windowY);
        }
    }

    public void hide() {
        popup.dismiss();
    }
}

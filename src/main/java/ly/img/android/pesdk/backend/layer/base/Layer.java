/*
 * Contract for editor layers: attach and detach, activate and deactivate, touch and click
 * handling, selection, crop relation, and updates to view size and image rectangle.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import ly.img.android.pesdk.utils.TouchGesture;

public interface Layer {

    boolean doRespondOnClick(TouchGesture touchGesture);

    boolean isRelativeToCrop();

    boolean isSelectable();

    void onActivated();

    boolean onAttached();

    void onDeactivated();

    boolean onDetached();

    void onMotionEvent(TouchGesture touchGesture);

    void onSizeChanged(int width, int height);

    void setImageRect(Rect imageRect);
}

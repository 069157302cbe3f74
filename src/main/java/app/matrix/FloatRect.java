package app.matrix;

import android.graphics.RectF;

/** A float rectangle of the editor's geometry code. */
public class FloatRect extends RectF {
    public FloatRect() {
        super();
    }

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}

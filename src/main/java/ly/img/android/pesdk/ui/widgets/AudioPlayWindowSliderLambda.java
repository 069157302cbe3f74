package ly.img.android.pesdk.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Work that the audio play window slider hands to its worker thread. Kind 0 (started by the view's
 * constructor): makes the two handle bitmaps drawn at the window's left and right edge, then redraws
 * the view. No drawable of the project gives the handles, so each is a plain bar in the view's
 * colour after the cursor (white): 3 dp wide, as the waveform's stroke, and 24 dp high.
 */
public final class AudioPlayWindowSliderLambda implements Runnable {
    public final AudioPlayWindowSliderView view;
    public final int kind;

    public AudioPlayWindowSliderLambda(AudioPlayWindowSliderView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new UnsupportedOperationException("AudioPlayWindowSliderLambda kind " + kind);
        }
        view.leftHandle = handleBitmap();
        view.rightHandle = handleBitmap();
        view.postInvalidate();
    }

    private Bitmap handleBitmap() {
        int width = Math.max(1, Math.round(3 * view.density));
        int height = Math.max(1, Math.round(24 * view.density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(AudioPlayWindowSliderView.colorAfterCursor);
        new Canvas(bitmap).drawRoundRect(0, 0, width, height, width / 2f, width / 2f, paint);
        return bitmap;
    }
}

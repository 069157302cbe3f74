package ly.img.android.pesdk.ui.widgets;

/**
 * The pending update of an ImgLyFloatSlider: once posted and run, its seek bar takes the range's
 * step count and the step of the value; setters before it runs only change its fields.
 */
public final class ScopeBase implements Runnable {
    public final ImgLyFloatSlider slider;
    public float value;
    public int steps;
    public float min;
    public float max;

    public ScopeBase(ImgLyFloatSlider slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.pendingUpdate = null;
        slider.seekBar.setMax(steps);
        float range = max - min;
        slider.seekBar.setProgress(range == 0f ? 0 : Math.round((value - min) / range * steps));
    }
}

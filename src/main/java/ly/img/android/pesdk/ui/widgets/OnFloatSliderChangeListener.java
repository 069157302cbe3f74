package ly.img.android.pesdk.ui.widgets;

/**
 * Told the value that the user moved an ImgLyFloatSlider to.
 */
public interface OnFloatSliderChangeListener {
    void onProgressChanged(ImgLyFloatSlider slider, float value, boolean fromUser);
}

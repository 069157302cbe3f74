package ly.img.android.pesdk.ui.widgets;

/**
 * Told by a SeekSlider of the value that the user drags it to.
 */
public interface OnSeekChangeListener {

    void onProgressChanged(SeekSlider slider, float value);

    default void onStartTrackingTouch(SeekSlider slider) {
    }

    default void onStopTrackingTouch(SeekSlider slider) {
    }
}

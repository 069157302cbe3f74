package ly.img.android.pesdk.ui.widgets;

/**
 * Told by an AdjustSlider of the value it is set to; the slider applies the value to the transform
 * panel that listens (TransformToolPanel), so the interface declares no call of its own.
 */
public interface ValueChangeListener {
}

package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;

/**
 * Every slider move writes the value straight to the audio overlay volume; ending the drag does
 * nothing more.
 */
public final class AudioOverlaySliderListener implements SeekSliderListener {
    public final AudioOverlayOptionsToolPanel panel;

    public AudioOverlaySliderListener(AudioOverlayOptionsToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onTrackingStopped(SeekSlider slider) {

    }

    @Override
    public final void onValueChange(SeekSlider slider, float value) {
        panel.audioOverlaySettings.setVolume(value);
    }
}

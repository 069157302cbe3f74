/*
 * Relays slider movement from a SeekSlider into the audio overlay settings of the options panel it
 * was built with.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;

public final class AudioOverlaySliderListener implements OnSeekChangeListener {
    public final AudioOverlayOptionsToolPanel panel;

    public AudioOverlaySliderListener(AudioOverlayOptionsToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onStopTrackingTouch(SeekSlider slider) {

    }

    @Override
    public final void onProgressChanged(SeekSlider slider, float value) {
        // Each progress step writes the raw slider value as the audio level, so the level follows
        // the drag; releasing the slider does nothing more.
        panel.getAudioOverlaySettings().setAudioLevelValue(value);
    }
}

package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a audio track item: its name and thumbnail, as the default row shows them.
 */
public class AudioTrackViewHolder extends DefaultViewHolder {
    /** The display density of the row's view: the play icon is 64 units a side times it. */
    public final float uiDensity;

    public AudioTrackViewHolder(View view) {
        super(view);
        uiDensity = view.getResources().getDisplayMetrics().density;
    }
}

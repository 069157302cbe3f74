package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a audio track item: its name and thumbnail, as the default row shows them.
 */
public class AudioTrackViewHolder extends DefaultViewHolder {
    public AudioTrackViewHolder(View view) {
        super(view);
    }
}

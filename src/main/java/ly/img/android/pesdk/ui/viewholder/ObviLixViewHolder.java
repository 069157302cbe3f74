package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a obvi lix item: its name and thumbnail, as the default row shows them.
 */
public class ObviLixViewHolder extends DefaultViewHolder {
    public ObviLixViewHolder(View view) {
        super(view);
    }
}

package ly.img.android.pesdk.utils;

import android.view.View;

/** {@link AnimatorEndListener} under the font panel's name. */
public final class F_2 extends AnimatorEndListener {
    public F_2(View... views) {
        super(views);
    }
}

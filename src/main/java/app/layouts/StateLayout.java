package app.layouts;

import android.content.Context;
import android.util.AttributeSet;

import re.StateRelativeLayout;

/**
 * The title bar's name for the layout that takes the state handler of its editor and registers
 * with it while attached: {@link StateRelativeLayout}.
 */
public abstract class StateLayout extends StateRelativeLayout {
    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package app.ui.compose4;

import androidx.compose.foundation.layout.Arrangement;

/** Binding (README, "The Compose binding"): a row's default arrangement (Arrangement.Start). */
public final class Arrangements {
    public static final Arrangement.Horizontal DEFAULT = Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }

    /** A column's default arrangement (Arrangement.Top) and a row's (Arrangement.Start), as ContentLambda reads them. */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
}

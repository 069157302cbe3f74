package app.ui.compose4;

import androidx.compose.foundation.layout.Arrangement;

/** Binding (README, "The Compose binding"): a row's default arrangement (Arrangement.Start). */
public final class Arrangements {
    public static final Arrangement.Horizontal DEFAULT = Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }
}

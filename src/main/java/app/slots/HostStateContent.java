package app.slots;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The scaffold's snackbar slot of the editor's root content: the editor's messages (the host state
 * that the setup job shows them in) in material3's SnackbarHost. Its changed flags come with it.
 */
public final class HostStateContent implements Function2<Composer, Integer, Unit> {
    public final SnackbarHostState hostState;
    public final int changed;

    public HostStateContent(SnackbarHostState hostState, int changed) {
        this.hostState = hostState;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier and snackbar are left to their defaults (mask 6).
            SnackbarHostKt.SnackbarHost(hostState, null, null, composer, changed & 14, 6);
        }
        return Unit.INSTANCE;
    }
}

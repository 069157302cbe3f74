/*
 * Recomposes AppTheme from its restart scope, passing the stored theme flag, content and masks
 * back in so that the call repeats the original one.
 */
package restart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

/** Restart block of AppTheme (kind 2): composes it again with the caller's masks. */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final boolean darkTheme;
    private final Function2 content;
    private final int changed;
    /**
     * Mask of the parameters the caller left at their defaults, passed back unchanged.
     */
    private final int defaults;
    private final int kind;

    public RestartLambda(boolean darkTheme, Function2 content, int changed, int defaults, int kind) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The low bit is ORed into the caller's changed mask before updateChangedFlags, so the
        // repeated call runs instead of being skipped; the Integer argument is ignored.
        AppThemeKt.AppTheme(this.darkTheme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

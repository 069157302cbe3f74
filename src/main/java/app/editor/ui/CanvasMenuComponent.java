/*
 * Base for canvas menu components: render casts the generic editor state to CanvasMenuScopeBase
 * and calls renderInternal with 64 as the change bits. renderInternal works out change bits for
 * that state and for this component, then either calls the subclass's renderContent or skips it.
 */
package app.editor.ui;

import app.lazy.ComposeContentLambda;
import app.channel.io.ComponentHost;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposerHolder;
import app.util3.N_2;
import scope.EditorContext2;

public abstract class CanvasMenuComponent extends ComponentBase {

    public abstract void renderContent(CanvasMenuScopeBase state, Composer composer, int $changed);

    @Override
    public final void render(EditorContext2 state, ComponentHost host, Composer composer) {
	renderInternal((CanvasMenuScopeBase) state, host, composer, 64);
    }

    public final void renderInternal(final CanvasMenuScopeBase state, ComponentHost host, Composer composer, int $changed) {
        N_2.m(state, "<this>");
        ComposerHolder $composer = ComposerHolder.of(composer);
	$composer.W(-1891764140);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(state) ? 4 : 2);
        }
        if (($changed & 896) == 0) {
            $dirty |= ($composer.e(this) ? 256 : 128);
        }
        // From render's 64, dirty ends as 194 or 196, since 64 lies outside mask 651; 194 & 651 =
        // 130 is the only case where the content may be skipped, and then only if x() also returns
        // true.
        if (($dirty & 651) != 130 || !$composer.x()) {
            // The shift by 3 moves this component's 128/256 down to 16/32, so dirty 196 forwards 4
            // | 16 = 20.
            renderContent(state, $composer, $dirty & 14 | $dirty >> 3 & 112);
        } else {
            $composer.P();
        }
	ComposerHolder.RestartScope restartScope = $composer.s();
        if (restartScope != null) {
            restartScope.d = new ComposeContentLambda($changed, 23, this, state, host);
        }
    }
    
}

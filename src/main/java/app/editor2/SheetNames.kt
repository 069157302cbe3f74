package app.editor2

import androidx.compose.runtime.Composer
import app.lazy.restartGroup

// The editor's sheet composables under the names that ComposeContentLambda's kinds 8-10 restart them
// by: each shows an item (b an engine item, e a T_2, f an af.m0_2) and hands its events to the sheet's
// event sink (Uf.y_2). No file shows what they draw: they are their restart groups.

/** The value that kind 9's sheet shows; nothing reads a member of it. */
typealias T_2 = Any

object N_2 {
    @JvmStatic
    fun b(item: Hg.D_2, onEvent: Uf.y_2, composer: Composer, changed: Int) =
        restartGroup(-1195384497, 8, this, item, onEvent, composer, changed)

    @JvmStatic
    fun e(item: T_2, onEvent: Uf.y_2, composer: Composer, changed: Int) =
        restartGroup(-1195384498, 9, this, item, onEvent, composer, changed)

    @JvmStatic
    fun f(item: af.m0_2, onEvent: Uf.y_2, composer: Composer, changed: Int) =
        restartGroup(-1195384499, 10, this, item, onEvent, composer, changed)
}

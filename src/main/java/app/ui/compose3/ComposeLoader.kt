package app.ui.compose3

import androidx.compose.ui.input.pointer.PointerInputChange
import app.frame.FrameScope

// Binding (README, "The Compose binding"): foundation's awaitFirstDown under
// app.ui.compose3.ComposeLoader.load in its defaults-mask form, as app.lambda.PageLoaderJob calls it:
// bit 1 set leaves requireUnconsumed at its default (true), else a down that is already consumed
// counts too; the pass is always the default (Main).
object ComposeLoader {
    suspend fun load(scope: FrameScope, mask: Int): PointerInputChange =
        scope.firstDown(requireUnconsumed = (mask and 1) != 0)
}

/*
 * Keeps the owner's timestamp and color in step with a page in a frame stream. Both are seeded
 * from metadata loaded through ComposeLoader. Frames are then taken one at a time, and the
 * timestamp is reset to null once a frame has no visible pages.
 */
package app.lambda

import app.frame.FrameScope
import app.frame.Timestamp
import app.frame.colorValue
import app.frame.pages
import app.frame.time
import app.frame.visible
import app.geometry.Color2
import app.ui.compose3.ComposeLoader
import app.util3.CollectionUtils

internal class PageLoaderJob(
    private val owner: AssetType
) {
    suspend fun run(scope: FrameScope) {
        val meta = ComposeLoader.load(scope, 2)
        owner.timestamp = Timestamp(meta.time)
        owner.color = Color2(meta.colorValue)

        var frame = scope.nextFrame()
        // Follow the tracked page, or else the first visible one, until no page is visible.
        while (true) {
            val pages = frame.pages
            val filtered = pages.filter { it.visible }
            // Matching against the owner's current timestamp keeps the page chosen in the previous
            // frame while it stays visible.
            val match = filtered.firstOrNull { Timestamp.matches(owner.timestamp, it.time) }
            val fallback = CollectionUtils.firstOrNull(filtered)

            val target = match ?: fallback
            if (target != null) {
                owner.timestamp = Timestamp(target.time)
                owner.color = Color2(target.colorValue)
            }

            // An empty frame has no target, so nothing is updated before the loop ends.
            if (filtered.isEmpty()) break
            frame = scope.nextFrame()
        }
        // Only the timestamp is cleared; the color keeps the last page's value.
        owner.timestamp = null
    }
}

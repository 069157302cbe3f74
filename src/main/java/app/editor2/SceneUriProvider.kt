/*
 * Zero-argument function whose result depends on index. Indices 0 to 2 return Unit and every other
 * index returns a parsed Uri, so callers have to check the result type. The companion holds one
 * shared instance for each index from 0 to 7.
 */
package app.editor2

import android.net.Uri

class SceneUriProvider(val index: Int) : () -> Any {
    fun getUri(): Uri {
        // Indices 3 to 6 map to fixed asset scenes or a remote asset base. Any other index, such
        // as 7, falls to the video scene; this includes 0 to 2 when getUri is called directly.
        return when (index) {
            3 -> Uri.parse(
                "file:///android_asset/scenes/apparel.scene"
            )
            4 -> Uri.parse(
                "https://cdn.img.ly/packages/imgly/cesdk-engine/1.44.0/assets"
            )
            5 -> Uri.parse(
                "file:///android_asset/scenes/empty.scene"
            )
            6 -> Uri.parse(
                "file:///android_asset/scenes/postcard.scene"
            )
            else -> Uri.parse(
                "file:///android_asset/scenes/video.scene"
            )
        }
    }

    override fun invoke(): Any {
        return when (index) {
            // These indices skip getUri, so they never parse a Uri.
            0, 1, 2 -> Unit
            else -> getUri()
        }
    }

    companion object {
        val noopFirst: () -> Any = SceneUriProvider(0)

        val noopSecond: () -> Any = SceneUriProvider(1)

        val noopThird: () -> Any = SceneUriProvider(2)

        val apparelSceneUri: () -> Any = SceneUriProvider(3)

        val cdnAssetsUri: () -> Any = SceneUriProvider(4)

        val emptySceneUri: () -> Any = SceneUriProvider(5)

        val postcardSceneUri: () -> Any = SceneUriProvider(6)

        val videoSceneUri: () -> Any = SceneUriProvider(7)
    }
}

package app.lambda

import app.frame.Timestamp
import app.geometry.Color2

/**
 * The pointer that a gesture follows (PageLoaderJob): the tracked pointer's id ([timestamp], null
 * while no pointer is down) and its last position ([color]).
 */
internal class AssetType {
    var timestamp: Timestamp? = null

    var color: Color2 = Color2.Unspecified
}

package state

import app.asset.AssetLoader

/**
 * What an asset picker's cells apply a tapped asset through: the library view model (its engine), and
 * whether the new clip of a video scene takes the place of the background track's first clip ([replace])
 * rather than going onto the page at the playhead.
 */
class SaveState(val loader: AssetLoader, val replace: Boolean = false)

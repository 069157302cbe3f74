package app.compose

import app.scene.assets.AssetSource2

/** The built-in asset sources that the default asset load leaves out: none. */
val DefaultLoadOptions: Set<AssetSource2> = emptySet()

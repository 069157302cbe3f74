package assetutils

import ly.img.engine.Asset

/** An asset's duration in seconds (its "duration" meta), null without one. */
fun Asset.getDuration(): Double? = meta?.get("duration")?.toDoubleOrNull()

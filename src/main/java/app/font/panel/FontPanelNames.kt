package app.font.panel

import ly.img.engine.AssetPayload
import ly.img.engine.FontWeight
import ly.img.engine.Typeface

/** An engine font weight's CSS value: 100 (thin) to 900 (heavy). */
val FontWeight.value: Int get() = (ordinal + 1) * 100

/** An asset payload's typeface, or null for an asset without a payload. */
val AssetPayload?.typeface: Typeface? get() = this?.typeface

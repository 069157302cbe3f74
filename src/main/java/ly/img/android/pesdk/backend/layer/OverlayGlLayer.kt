package ly.img.android.pesdk.backend.layer

/** The overlay layer under the name that the layer combine operation imports. */
typealias OverlayGlLayer = OverlayLayer

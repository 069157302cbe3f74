package ly.img.android.pesdk.backend.layer.base

/** FrameLayer's and OverlayLayer's name for a layer's setup block, [SetupInit]. */
typealias SetupDelegate<T> = SetupInit<T>

/** TextLayerRenderer's name for the same. */
typealias GlObjectDelegate<T> = SetupInit<T>

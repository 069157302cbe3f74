package ly.img.android.pesdk.backend.operator.rox.saver

// The saver base under the name that the save operation casts its savers to.
typealias AbstractRoxSaver = RoxSaverBase

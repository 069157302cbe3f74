package ly.img.android.pesdk.backend.operator.rox.saver

// The saver base under the name that the save operation casts its savers to.
typealias AbstractRoxSaver = RoxSaverBase

// The saver base under the name that its setup blocks (app.phase.SetupInitBlock) give it.
typealias a_2 = RoxSaverBase

// The PNG saver under the name that the save operation builds it by.
typealias b_2 = RoxSaverPNG

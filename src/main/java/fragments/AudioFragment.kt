package fragments

/** The audio gallery's name for the custom audio category's fragment. */
typealias AudioFragment = ly.img.android.pesdk.ui.custom.CustomAudioFragment

package ly.img.android.pesdk.ui.sticker.custom

/** The sticker categories' name for the fragments that list custom stickers (GiphyFragment is one). */
typealias CustomStickersFragment = ui.BaseFragment

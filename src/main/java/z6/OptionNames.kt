package z6

import com.bumptech.glide.load.Option

// Binding (README, "Library names"): Glide's Option.CacheKeyUpdater under z6.b_2, as
// app.fonts.TypefaceLoader implements it (the empty updater: its update adds nothing to the key).

typealias b_2 = Option.CacheKeyUpdater<Any>

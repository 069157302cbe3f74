package support

/**
 * The reuse state of a value slot (ly.img.android.pesdk.utils.f_2): whether the slot's value is
 * reused, and the slot. Kotlin callers name them a and b.
 */
class ColorFilterTint(@JvmField val holder: Any) {
    @JvmField
    var reuse = false
}

var ColorFilterTint.a: Boolean
    get() = reuse
    set(value) { reuse = value }

val ColorFilterTint.b: Any get() = holder

package ly.img.android.pesdk.utils

/**
 * A lazy value that can also be replaced: [a] (and reading [value]) makes it with the initializer
 * on first use; setting [value] puts another in its place.
 */
class t_2(private val initializer: () -> Any?) {
  private val lock = Any()
  private var held: Any? = UNSET

  var value: Any?
    get() = synchronized(lock) {
      if (held === UNSET) held = initializer()
      held
    }
    set(newValue) = synchronized(lock) { held = newValue }

  fun a(): Any? = value

  private companion object {
    val UNSET = Any()
  }
}

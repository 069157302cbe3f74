package ly.img.android.pesdk.utils

/**
 * A lazy value that is computed again when [isInvalid] says the held one is no longer valid (a
 * true result), or after [reset].
 */
class ResettableLazy<T>(private val isInvalid: (T) -> Any?, private val initializer: () -> T) : Lazy<T> {
  private val lock = Any()

  @Volatile
  private var current: Any? = UNSET

  override val value: T
    get() = synchronized(lock) {
      @Suppress("UNCHECKED_CAST")
      val held = current as T
      if (current === UNSET || isInvalid(held) == true) {
        initializer().also { current = it }
      } else {
        held
      }
    }

  override fun isInitialized(): Boolean = current !== UNSET

  fun reset() {
    synchronized(lock) { current = UNSET }
  }

  private companion object {
    val UNSET = Any()
  }
}

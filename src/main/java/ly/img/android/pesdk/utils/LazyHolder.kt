package ly.img.android.pesdk.utils

/**
 * A value made by recreate on its first read. While check finds the held value stale, the old one
 * goes to finalize and a new one is made. release hands the held value to finalize and drops it.
 */
class LazyHolder<T>(
    private val check: ((T) -> Boolean)? = null,
    private val finalize: ((T) -> Unit)? = null,
    private val recreate: () -> T?
) {
    private var held: T? = null
    private var made = false

    /** A holder whose value factory makes, and whose dropped value goes to releaser. */
    constructor(releaser: (T) -> Unit, factory: () -> T) : this(null, releaser, factory)

    /** Held by a caller while it uses the value over more than one call. */
    val lock = java.util.concurrent.locks.ReentrantLock()

    /** The value if one is made, without making one. */
    fun valueOrNull(): T? = synchronized(this) { if (made) held else null }

    /** Drops the value ([release]). */
    fun reset() = release(this)

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = synchronized(this) {
            val current = held
            if (made && check?.invoke(current as T) == true) {
                finalize?.invoke(current as T)
                made = false
            }
            if (!made) {
                held = recreate()
                made = true
            }
            held as T
        }

    companion object {
        @JvmStatic
        fun release(holder: LazyHolder<*>) {
            @Suppress("UNCHECKED_CAST")
            (holder as LazyHolder<Any?>).run {
                synchronized(this) {
                    if (made) {
                        made = false
                        val old = held
                        held = null
                        finalize?.invoke(old)
                    }
                }
            }
        }
    }
}

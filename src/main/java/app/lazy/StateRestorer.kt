/*
 * For id 0 the value goes to restore's a, and the answer is true when restore is null or a gives
 * null. Any other id rebuilds a Q_2 from a saved map of lists.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

import app.lazy.Q_2

class StateRestorer(@JvmField val restore: J0.n_2?, @JvmField val id: Int) : Lambda<Any>(1), Xc.b_2<Any, Any> {

    override fun invoke(value: Any): Any = when (id) {
        0 -> restore?.a(value) ?: true

        else -> {
            val restored = value as Map<String, List<Any?>>
            Q_2(restore, restored)
        }
    }
}

package ib

/**
 * ActionFunction 17's source: [k] holds the store ([State.X], a jb.f_2) and the reference value
 * ([State.i]); the function says whether the key's value lies more than 100 past it. No caller
 * builds one: it carries the values it is built with.
 */
class c_2(@JvmField val k: State) {
    class State(@JvmField val X: Any?, private val reference: Long) {
        fun i(): Long = reference
    }
}

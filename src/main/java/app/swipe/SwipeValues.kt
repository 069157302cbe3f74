package app.swipe

/**
 * A swipe row's state (app.lazy.ActionFunction case 3): b its swiping flag, read through
 * getValue(); while it reads true a click on the row is held back.
 */
class o1_2(@JvmField val b: app.dispatch3.StateRead)

/** A value a swipe settles on (ActionFunction case 4 compares it with the holder's last one by equality). */
open class N1_2

/**
 * Where a swipe's settled values go (ActionFunction case 4): a the last value, b the changes posted
 * to it, c the recompose scope that is invalidated when a new value is posted.
 */
class V_2(@JvmField var a: N1_2?, @JvmField val b: MutableList<J1_2>, @JvmField var c: Any?)

/** A change posted to a V_2: the new value and its kind (ActionFunction case 4 posts kind 1). */
class J1_2(@JvmField val value: N1_2, @JvmField val kind: Int)

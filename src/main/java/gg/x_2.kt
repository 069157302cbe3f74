package gg

/**
 * The facade StateSetterLambda reads (its instance, a) before it stores a size's high half; nothing
 * else is read from it.
 */
object x_2 {
    @JvmField
    val a: x_2 = this
}

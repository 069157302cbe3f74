package selection

/** A choice row's click (app.actions2.TimelineLambda kind 0): hands [action] the value that the row's pair stands for (its first). */
class SelectCallback(@JvmField val kind: Int, @JvmField val action: Function1<Any?, Any?>, @JvmField val pair: Pair<*, *>) : Function0<Any?> {
    override fun invoke(): Any? = action.invoke(pair.first)
}

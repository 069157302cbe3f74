package app.ui.compose5

/**
 * A click made by app.ui.content.ComposeContentLambda (kind 1 the Add audio button, over the asset
 * library's view model; kind 9 a library item, over its content): hands [value] to [handler].
 */
@Suppress("UNCHECKED_CAST")
class n_2(@JvmField val kind: Int, @JvmField val handler: Function1<*, *>, @JvmField val value: Any?) : () -> Unit {
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(value)
    }
}

package app.state

import app.runtime.ProviderState

/**
 * The lazy layout's current item provider: the provider maker that the state holds now, run. kind
 * names the layout (3 the lazy list's content, 1 the grid's).
 */
class ItemProviderLambda(private val state: ProviderState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state.value as Function0<*>).invoke()
}

package ld

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Binding (README, "Library names"): kotlinx.coroutines' flows under the obfuscated package ld.
// t0_2 MutableStateFlow (k compareAndSet, l set the value; u0_2.a builds one), d_2 a channel read as
// a flow (ChannelAsFlow: consumeAsFlow or receiveAsFlow), b0_2 a read-only view of a state flow
// (ReadonlyStateFlow; a the wrapped flow), f0_2 MutableSharedFlow (g0_2.b builds one in its
// defaults-mask form).

typealias t0_2 = MutableStateFlow<Any?>

typealias d_2 = Flow<Any?>

typealias b0_2 = StateFlow<Any?>

typealias f0_2 = MutableSharedFlow<Any?>

fun <T> MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

fun <T> MutableStateFlow<T>.l(value: T) {
    this.value = value
}

fun d_2(channel: ReceiveChannel<Any?>, consume: Boolean): Flow<Any?> {
    return if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()
}

fun b0_2(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

val <T> StateFlow<T>.a: StateFlow<T>
    get() = this

object u0_2 {
    @JvmStatic
    fun a(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

object g0_2 {
    // Bit 0 defaults replay to 0, bit 1 extraBufferCapacity to 0, bit 2 the overflow to SUSPEND.
    @JvmStatic
    fun b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow?, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) kotlinx.coroutines.channels.BufferOverflow.SUSPEND else onBufferOverflow,
        )
}

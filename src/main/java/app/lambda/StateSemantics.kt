package app.lambda

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Written from its one caller (app.channel.io.StateLambda, kind 1): a semantics property that gives a
// state's current value (J0_2.a), set to G0_2, the function that reads it.

object J0_2 {
    @JvmField
    val a = SemanticsPropertyKey<() -> Any?>("StateValue")
}

class G0_2(val value: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value.value
}

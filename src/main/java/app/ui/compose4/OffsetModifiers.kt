package app.ui.compose4

// Binding (README, "The Compose binding"): foundation-layout's offset modifiers under the
// invented names Y_2 and Z_2. Y_2(x, 0) is Modifier.offset(x = x dp) (the files' one kind: a shift
// along the row, negative to the start); Z_2(offset, rtlAware) is Modifier.offset(offset) when
// rtlAware, else Modifier.absoluteOffset(offset).

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

fun Y_2(x: Float, kind: Int): Modifier {
    require(kind == 0) { "offset modifier kind $kind" }
    return Modifier.offset(x = x.dp)
}

@Suppress("UNCHECKED_CAST")
fun Z_2(offset: Function1<*, *>, rtlAware: Boolean): Modifier {
    val block = offset as Density.() -> IntOffset
    return if (rtlAware) Modifier.offset(block) else Modifier.absoluteOffset(block)
}

package app.editor2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.bumptech.glide.d_2

/** The dialogs' text button as ComposableContentLambda calls it: d_2.q with every other argument at its default. */
@Composable
fun d_2.Companion.q(onClick: () -> Unit, content: Function3<*, *, *, *>) =
    d_2.q(onClick as kotlin.jvm.functions.Function0<*>, null, false, null, null, null, null, null, null, content, currentComposer, 0, 510)

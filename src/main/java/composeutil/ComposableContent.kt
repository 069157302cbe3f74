package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A remembered composable lambda of [block] under [key] (ComposeUtil.composableLambda), as Kotlin callers name it. */
fun composableContent(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeUtil.composableLambda(composer, key, block)

package app.res

import androidx.compose.runtime.Composer

/** Binding (README, "The Compose binding"): Compose UI's stringResource as app.lazy.ContentLambda calls it (app.resources.StringResources). */
object StringResources {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = app.resources.StringResources.string(id, composer)
}

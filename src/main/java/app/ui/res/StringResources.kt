package app.ui.res

import androidx.compose.runtime.Composer

/** Binding (README, "The Compose binding"): Compose UI's stringResource as compiled composables call it (app.resources.StringResources). */
object StringResources {
    fun stringResource(id: Int, composer: Composer?): String = app.resources.StringResources.string(id, composer)
}

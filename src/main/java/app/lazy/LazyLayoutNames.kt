package app.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

// Binding (README, "The Compose binding"): the lazy layout's names as ComposeContentLambda's kinds 0
// and 1 restart them: C_2 its prefetch state (lazy.PrefetchState), Q_2 its saveable state holder
// (foundation's LazySaveableStateHolder is internal; it is a SaveableStateHolder), whose c is the
// holder's SaveableStateProvider in compiled form.

typealias C_2 = lazy.PrefetchState

typealias Q_2 = SaveableStateHolder

/** c(key, content, composer, changed): SaveableStateProvider(key, content) with the composer passed by hand. */
fun Q_2.c(key: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    compat.ComposeInternals.saveableStateProvider(this, key, content, composer, changed)

package Lf

import androidx.compose.runtime.saveable.SaveableStateHolder

// Binding (README, "The Compose binding"): a lazy layout's prefetch state (r_2), item content factory
// (k_2) and saveable state holder (D_2) under Lf, as ComposeContentLambda's kinds 19 (the prefetcher,
// D.d_2.g) and 20 (the holder's SaveableStateProvider, app.lazy's Q_2.c) restart them.

typealias r_2 = lazy.PrefetchState

typealias k_2 = lazy.ItemContentFactory

typealias D_2 = SaveableStateHolder


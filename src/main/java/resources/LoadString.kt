package resources

import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): stringResource in compiled form under the name that
// app/editor2/TextButtonLabel calls.

fun loadString(id: Int, composer: Composer): String = Resources.stringResource(id, composer)

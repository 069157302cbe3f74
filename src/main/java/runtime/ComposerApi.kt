package runtime

// Binding (README, "The Compose binding"): the composer under the names app.actions2's lambdas give it;
// its obfuscated and internal members are app.ui.compose's extensions (isSkipping, end).

typealias ComposerApi = androidx.compose.runtime.Composer

typealias ComposerCore = androidx.compose.runtime.Composer

package og

// Binding: the asset library's events under og.m_2 (SwitchLambda case 25): the library's view model
// takes its events as plain values (assets.AssetLibraryViewModel.onEvent(Any?)), so m_2 is Any.
typealias m_2 = Any

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// Binding (README, "Library names"): lifecycle-viewmodel's HasDefaultViewModelProviderFactory under
// the obfuscated name j_2; h() its default creation extras.

typealias j_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.h(): CreationExtras = defaultViewModelCreationExtras

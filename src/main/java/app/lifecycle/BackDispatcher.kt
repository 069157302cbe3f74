package app.lifecycle

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

// Binding (README, "The Compose binding"): androidx.activity's back dispatcher.

/** `register(owner, callback)`: addCallback, live while the owner is started. */
fun OnBackPressedDispatcher.register(owner: LifecycleOwner, callback: OnBackPressedCallback) = addCallback(owner, callback)

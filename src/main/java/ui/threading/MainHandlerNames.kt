package ui.threading

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Binding: kotlinx-coroutines-android's main dispatcher on a handler under these names.
typealias MainDispatcher = HandlerDispatcher

fun MainHandlerContext(handler: Handler): MainDispatcher = handler.asCoroutineDispatcher()

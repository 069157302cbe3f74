package a6

import com.facebook.internal.CallbackManagerImpl

// Binding (README, "Library names"): Facebook's request code offsets under a6, as SwitchLambda's case
// 10 (the login screen's activity result) calls them from Kotlin: h_2 = RequestCodeOffset, a() its
// request code.
typealias h_2 = CallbackManagerImpl.RequestCodeOffset

fun h_2.a(): Int = toRequestCode()

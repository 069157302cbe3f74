package app.activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

// Binding: androidx.activity's result callback (`onResult` is onActivityResult, in
// activity/DispatchNames.kt).
typealias ResultCallback<O> = ActivityResultCallback<O>

// Binding: a contract's synchronous result, which the activity's registry posts for delivery
// (`delegate` is its value, in activity/DispatchNames.kt).
typealias DelegatingHolder = ActivityResultContract.SynchronousResult<*>

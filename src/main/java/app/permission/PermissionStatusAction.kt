package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The status check's step on the main thread: whether the system still asks for [permission] (it
 * would show a rationale); false where the context is no activity.
 */
class PermissionStatusAction(val owner: ContextHolder, val permission: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val activity = owner.context as? Activity ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}

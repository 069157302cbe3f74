package app.permission

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The status check's step on IO: once the system still asks for [permission] (it was denied
 * before), the preferences remember under its name that it was asked for, so that a later denial
 * without a rationale reads as denied for good.
 */
class PermissionStatusCheck(
    val owner: ContextHolder,
    val permission: String,
    val canRequest: Boolean,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        if (canRequest) {
            (owner.preferences.value as SharedPreferences).edit().putBoolean(permission, true).apply()
        }
        return Unit
    }
}

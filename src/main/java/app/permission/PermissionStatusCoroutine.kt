/*
 * A suspend lambda that classifies a permission into a PermissionStatus. If the permission check
 * passes, it returns GRANTED at once. Otherwise it asks PermissionStatusAction on the main
 * dispatcher whether a request can be shown, and reads from preferences whether the permission was
 * asked for before. It then runs PermissionStatusCheck on ListUtils.IO with canRequest and picks
 * one of three denied statuses.
 */
package app.permission

import results.ResultKt
import android.content.SharedPreferences
import coroutines.CoroutineBuilders
import app.coroutine2.CoroutineScope
import concurrent.ListUtils
import kotlin.Unit
import kotlin.jvm.functions.Function2
import main.MainDispatchers
import lambda.LambdaImpl
import continuation.Continuation2
import intrinsics.CoroutineSingletons as Singletons
import compat.ContextCompat

class PermissionStatusCoroutine(val owner: ContextHolder, val permission: String, continuation: Continuation2<*>?) : LambdaImpl(2, continuation), Function2<CoroutineScope, Continuation2<*>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation2<*>): Any? {
        return (create(p1, p2) as PermissionStatusCoroutine).invokeSuspend(Unit)
    }

    /**
     * The resume point: 0 at start, 1 while PermissionStatusAction runs, and 2 while
     * PermissionStatusCheck runs. Other values throw.
     */
    var state: Int = 0
    /**
     * canRequest and askedBefore are fields, not locals, because resuming in state 2 must rebuild
     * the same answer after the coroutine has suspended.
     */
    var canRequest: Boolean = false
    var askedBefore: Boolean = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return PermissionStatusCoroutine(owner, permission, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = Singletons.COROUTINE_SUSPENDED
        var outcome: Any? = result.getOrThrow()
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // ContextCompat.checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED)
                // when the permission is held. In that case the coroutine ends without touching
                // preferences.
                if (ContextCompat.checkSelfPermission(owner.context, permission) == 0) {
                    return PermissionStatus.GRANTED
                }
                val dispatcherDefault = ListUtils.DEFAULT
                val dispatcherMain = MainDispatchers.MAIN
                val coroutine = PermissionStatusAction(owner, permission, null)
                state = 1
                outcome = CoroutineBuilders.withContext(this, dispatcherMain, coroutine)
                if (outcome == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            2 -> {
                ResultKt.throwOnFailure(result)
                return if (canRequest) {
                    PermissionStatus.DENIED_CAN_REQUEST
                } else {
                    if (!canRequest && askedBefore) {
                        PermissionStatus.DENIED_DONT_ASK
                    } else {
                        PermissionStatus.DENIED_FIRST_TIME
                    }
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached straight from state 0 when the main-dispatcher call did not suspend, or from
        // state 1 after it resumed. Either way the outcome is the canRequest Boolean.
        canRequest = outcome as Boolean

        // Whether the permission was requested before is kept in the preferences under its name.
        val owner2 = owner
        val preferences = owner2.preferences.value
        // A missing key reads as false, so a permission never recorded counts as not asked for
        // before.
        askedBefore = (preferences as SharedPreferences).getBoolean(permission, false)
        state = 2
        val coroutineHelper = PermissionStatusCheck(owner2, permission, canRequest, null)
        val saveResult = CoroutineBuilders.withContext(this, ListUtils.IO, coroutineHelper)
        return if (saveResult == coroutineSuspended) {
            coroutineSuspended
        } else {
            // For example, canRequest true gives DENIED_CAN_REQUEST whatever askedBefore is. False
            // with askedBefore true gives DENIED_DONT_ASK, and false with false gives
            // DENIED_FIRST_TIME.
            if (canRequest) {
                PermissionStatus.DENIED_CAN_REQUEST
            } else {
                if (!canRequest && askedBefore) {
                    PermissionStatus.DENIED_DONT_ASK
                } else {
                    PermissionStatus.DENIED_FIRST_TIME
                }
            }
        }
    }
}

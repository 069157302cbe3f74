package activity

import app.activityresult.DelegatingHolder
import app.activityresult.ResultCallback
import app.analytics.DefaultEventCollector
import app.drm.DispatchInfo
import app.drm.SessionListener
import app.holder.HolderBase
import app.media.PeriodId
import app.runtime.CallbackRouter

// DispatchRunnable's names of served members.

/** The result's value. */
val DelegatingHolder.delegate: Any? get() = value

fun <O> ResultCallback<O>.onResult(result: O) = onActivityResult(result)

/** The media source list that the router forwards for. */
val CallbackRouter.owner: Any? get() = second

/** The list's analytics collector. */
val HolderBase.collector: Any get() = h

fun DefaultEventCollector.onSessionState(index: Int, periodId: PeriodId?, state: Int) =
    onDrmSessionAcquired(index, periodId, state)

val DispatchInfo.index: Int get() = windowIndex

val DispatchInfo.periodId: PeriodId? get() = mediaPeriodId

fun SessionListener.onSessionEvent(index: Int, periodId: PeriodId?, state: Int) =
    onDrmSessionAcquired(index, periodId, state)

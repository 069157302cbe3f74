/*
 * Gives members of the activity-result holders and ExoPlayer's DRM and analytics classes the names
 * that DispatchRunnable calls them by, each forwarding to an existing member.
 */
package activity

import app.activityresult.DelegatingHolder
import app.activityresult.ResultCallback
import app.holder.HolderBase
import app.runtime.CallbackRouter
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource

// DispatchRunnable's names of served members.

/** The result's value. */
val DelegatingHolder.delegate: Any? get() = value

fun <O> ResultCallback<O>.onResult(result: O) = onActivityResult(result)

/** The media source list that the router forwards for. */
val CallbackRouter.owner: Any? get() = second

/** The list's analytics collector. */
val HolderBase.collector: Any get() = h

/**
 * Forwards to onDrmSessionAcquired, so onSessionState and onSessionEvent both reach the same
 * callback with the window index, period and state.
 */
fun AnalyticsCollector.onSessionState(index: Int, periodId: MediaSource.MediaPeriodId?, state: Int) =
    onDrmSessionAcquired(index, periodId, state)

/**
 * Together with periodId, this supplies the window and period arguments that onSessionEvent passes
 * on.
 */
val DrmSessionEventListener.EventDispatcher.index: Int get() = windowIndex

val DrmSessionEventListener.EventDispatcher.periodId: MediaSource.MediaPeriodId? get() = mediaPeriodId

fun DrmSessionEventListener.onSessionEvent(index: Int, periodId: MediaSource.MediaPeriodId?, state: Int) =
    onDrmSessionAcquired(index, periodId, state)

package app.drm

import com.google.android.exoplayer2.drm.DrmSessionEventListener

// Bindings: ExoPlayer's DRM session event listener and its event dispatcher (`onSessionEvent`,
// `index`, `periodId` are onDrmSessionAcquired, windowIndex, mediaPeriodId, in
// activity/DispatchNames.kt).
typealias SessionListener = DrmSessionEventListener
typealias DispatchInfo = DrmSessionEventListener.EventDispatcher

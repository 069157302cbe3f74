package zf

import app.time.Duration2
import app.timeline.PlaybackSeeker
import kotlin.time.Duration

// The playback seeker under the name BranchingFunction's case 10 casts it to: PlaybackSeeker's
// derivedOffset is derivedStateOf(Y_2(seeker, 10)), whose body reads a() (the seeker's position,
// a Duration) and hands it to sg.b_2.b.

typealias a_2 = PlaybackSeeker

/** The seeker's current position (its position state holds a boxed Duration). */
fun PlaybackSeeker.a(): Duration = Duration2.raw(position.value!!)

/** The timeline's controller under the name that app.ui.content.ComposeContentLambda's kinds 4 and 6 cast it to. */
typealias g_2 = app.timeline.TimelineController

package sg

import app.time.Duration2
import kotlin.time.Duration

// BranchingFunction's case 10 (PlaybackSeeker.derivedOffset): b boxes the seeker's position as the
// state holds a Duration (nothing reads derivedOffset, so nothing asks for another form).
object b_2 {
    fun b(position: Duration): Any = Duration2.box(position)
}

package timeline

/** The timeline's state: its scroll position, kept in step with the panel's scroll state. */
class TimelineState {
    var scrollPosition: Int = 0
}

package events

/** Sent after a colour change when the picked colour differs from the one the picker started with. */
object ColorEdited

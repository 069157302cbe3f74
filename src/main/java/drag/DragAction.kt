package drag

/** What a timeline entry's drag changes: its start (the start handle), its end (the end handle) or its place (the body). */
enum class DragAction { Start, End, Move }

/** Which way an entry's handle can still be dragged to lengthen the entry: none, left or right. */
enum class Direction { Neutral, Left, Right }

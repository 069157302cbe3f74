package style

/** The look of a media list's entry rows (GridItemContent kind 1); the row reads none of it. */
interface EntryStyle

package media

/** An entry of a media list (GridItemContent kind 1); its row shows it as text. */
interface MediaEntry

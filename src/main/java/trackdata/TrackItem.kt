package trackdata

/** A timeline track (its clips in order) under the name that app.actions2's timeline lambda casts its rows to. */
typealias TrackItem = tracks.Track

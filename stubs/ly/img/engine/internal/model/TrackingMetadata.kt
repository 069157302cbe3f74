package ly.img.engine.internal.model

/**
 * Stands in for the engine's tracking data of an editor session; the callers only read it from one
 * engine and hand it on to another.
 */
class TrackingMetadata

package engine.nativecalls

/** The block API that a call is made for: the calls take it under this name. */
typealias BlockRef = EngineBlockApi

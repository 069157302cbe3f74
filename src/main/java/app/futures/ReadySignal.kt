package app.futures

/** The value a ready callback is handed (a completed future's result, not read by the callers). */
typealias ReadySignal = Any?

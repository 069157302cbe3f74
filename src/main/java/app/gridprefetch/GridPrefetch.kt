package app.gridprefetch

/** The lazy grid's prefetcher: the lazy layout's (app.prefetch.PrefetchEffects). */
typealias GridPrefetch = app.prefetch.PrefetchEffects

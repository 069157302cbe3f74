package app.ui5

/** The load state of a source's asset grid (app/ui4/LazyGridContent): [data] is what has loaded. */
class LoaderState(val data: LoadedAssets)

/** The assets of a source that have loaded so far, in the grid's order. */
class LoadedAssets(val items: List<*>)

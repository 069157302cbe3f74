package app.grid

import app.foundation.MeasurePolicyLambda

// The lazy grid's content as app.lazy.ContentLambda's grid kinds remember it: the same content
// factory, provider and prefetch state as the lazy list's.

typealias GridItemContentFactory = app.lazy.ItemContentFactory

typealias GridItemProviderLambda = app.state.ItemProviderLambda

typealias GridPrefetchState = lazy.PrefetchState

/** The grid's measure policy (MeasurePolicyLambda with the grid's argument order). */
class GridMeasureLambda(factory: GridItemContentFactory, content: Function2<*, *, *>, kind: Int) :
    MeasurePolicyLambda(kind, factory, content)

package app.paging

/** A paged loader's state: whether more pages exist. */
class LoaderState(val pagination: Pagination) {
    class Pagination(val hasMore: Boolean)
}

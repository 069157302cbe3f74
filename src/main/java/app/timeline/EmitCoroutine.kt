package app.timeline

/** Scrolls to [scrollIndex], then selects the item at [selectIndex]; any failure is dropped. */
public suspend fun TimelineController.emitCoroutine(scrollIndex: Int, selectIndex: Int) {
    // This also swallows CancellationException, so cancellation does not propagate from here.
    runCatching {
        engine.listState.scrollTo(scrollIndex)
        select(selectIndex, dataSource.itemAt(selectIndex))
    }
}

package app.stream

/** Takes a stream's items: every item but the last through onNext, the last through onLast. */
interface StreamConsumer {
    fun onNext(item: Any?)

    fun onLast(item: Any?)
}

package codecStatus

/** A decoder's status as the decoder thread's log line gives it. */
object DecoderStatus {
    @JvmStatic
    fun describe(status: Int): String = "status $status"
}

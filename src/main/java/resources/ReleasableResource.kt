package resources

/** Something a viewer holds that must be closed when the viewer closes. */
fun interface ReleasableResource {
    fun close()
}

package system

/** Memory figures for sizing work. */
object SingleThreadFactory {
    /** The memory the VM can still hand out, in MB: its maximum less what is in use. */
    @JvmStatic
    fun availableMemory(): Long {
        val runtime = Runtime.getRuntime()
        return (runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())) / (1024L * 1024L)
    }
}

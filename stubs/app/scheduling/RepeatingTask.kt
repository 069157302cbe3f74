// Stands in for a task that its handler runs again after its interval (its library is not in the
// first commit).
package app.scheduling

abstract class RepeatingTask(val interval: Long) {
    abstract fun schedule(delay: Long)
}

package core;

/** A unit of work that a task scheduler runs. */
public abstract class RunnableTask implements Runnable {
}

package executors;

import java.util.concurrent.Executor;

/** The executor that a page listing's next request continues on, under its callers' name. */
public interface PageCallback extends Executor {
}

// Stand-in for Crashlytics' report sending executor (Firebase Crashlytics is not served).
package Y8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class A_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private A_2() {
    }
}

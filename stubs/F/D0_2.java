package F;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's QuirkSettingsHolder (CameraX is not served): the default holder (c) and its observable quirk settings (a), the defaults.
 */
public final class D0_2 {
    public static final D0_2 c = new D0_2();

    public final Settings a = new Settings();

    /** The quirk settings as an observable value: i(observer, executor) adds an observer and tells it the current value on the executor. */
    public static final class Settings {
        private final List<C0_2> observers = new ArrayList<>();

        public void i(C0_2 observer, Executor executor) {
            synchronized (observers) {
                observers.add(observer);
            }
            executor.execute(() -> observer.a(this));
        }
    }
}

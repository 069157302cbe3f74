// Stand-in for Firebase App Check's token refresh manager (Firebase App Check is not served): when
// the next refresh is due (e, ms), the refresher that schedules it (a), the clock (b) and whether
// automatic refresh is on (b()).
package K8;

public class m_2 {
    /** Schedules a refresh after a delay (ms); the stand-in keeps the delay. */
    public static final class Refresher {
        public long delay = -1L;

        public void b(long delayMillis) {
            this.delay = delayMillis;
        }
    }

    /** The clock: the time now (ms). */
    public static final class Clock {
        public long g() {
            return System.currentTimeMillis();
        }
    }

    public long e;
    public final Refresher a = new Refresher();
    public final Clock b = new Clock();
    public boolean autoRefresh;

    public boolean b() {
        return autoRefresh;
    }
}

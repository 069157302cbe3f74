// Stand-in for Firebase Performance's AppStateMonitor (Firebase Performance is not served): whether
// the app is in the foreground, which a trace is made with.
package Q9;

public final class c_2 {
    public boolean foreground;
}

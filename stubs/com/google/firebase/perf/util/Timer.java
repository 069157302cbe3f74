// Stand-in for Firebase Performance's Timer (Firebase Performance is not served): the wall-clock
// time in microseconds at which it was made (a), and the microseconds from it to a later timer.
package com.google.firebase.perf.util;

public final class Timer {
    public final long a;

    public Timer(long micros) {
        this.a = micros;
    }

    /** The duration in microseconds from this timer to end. */
    public long b(Timer end) {
        return end.a - a;
    }
}

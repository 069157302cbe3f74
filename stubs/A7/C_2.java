// Stand-in for Firebase Performance's Clock (Firebase Performance is not served): the time now in
// microseconds.
package A7;

public final class C_2 {
    public long a() {
        return System.nanoTime() / 1000L;
    }
}

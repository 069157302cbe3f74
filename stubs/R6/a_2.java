// Stand-in for Firebase datatransport's event store config (datatransport is not served): how old
// (ms) an event may get before clean-up deletes it (d).
package R6;

public final class a_2 {
    public final long d;

    public a_2(long eventCleanUpAgeMillis) {
        this.d = eventCleanUpAgeMillis;
    }
}

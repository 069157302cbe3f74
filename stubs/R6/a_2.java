// Stand-in for Firebase datatransport's EventStoreConfig (package-private in the served transport-runtime 3.3.0).
// How old (ms) an event may get before clean-up deletes it (d).
package R6;

public final class a_2 {
    public final long d;

    public a_2(long eventCleanUpAgeMillis) {
        this.d = eventCleanUpAgeMillis;
    }
}

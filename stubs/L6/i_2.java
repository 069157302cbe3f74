// Stand-in for Firebase datatransport's TransportContext (datatransport is not served): a backend
// name and the priority of its events.
package L6;

public final class i_2 {
    public final String a;
    public final int c;

    public i_2(String backendName, int priority) {
        this.a = backendName;
        this.c = priority;
    }
}

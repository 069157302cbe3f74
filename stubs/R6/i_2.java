// Stand-in for Firebase datatransport's SQLiteEventStore.Metadata (package-private in the served transport-runtime 3.3.0).
// An event's metadata entry: its name and value.
package R6;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}

// Stand-in for a Firebase datatransport event's metadata entry (datatransport is not served): its
// name and value.
package R6;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}

// Stand-in for Firebase datatransport's Encoding (datatransport is not served): an encoding's name.
package I6;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}

// Stand-in for Firebase datatransport's Clock (datatransport is not served): the time now (a, ms).
package T6;

public interface c_2 {
    long a();
}

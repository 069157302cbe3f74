// Stand-in for Firebase datatransport's EventStore (datatransport is not served).
package R6;

public interface d_2 {
}

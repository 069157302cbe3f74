// Stand-in for Firebase datatransport's ClientHealthMetricsStore (datatransport is not served).
package R6;

public interface c_2 {
}

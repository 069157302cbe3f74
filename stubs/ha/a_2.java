// Stand-in for Firebase Remote Config's interop component (Remote Config is not served).
package ha;

public interface a_2 {
}

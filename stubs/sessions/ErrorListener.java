// Stand-in for a library's listener of a failed operation (the library is not served under a known name).
package sessions;

public interface ErrorListener {
    void onError(Exception error);
}

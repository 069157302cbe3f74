// Stand-in for Firebase App Check's AppCheckListener (Firebase App Check is not served): told each
// new token result.
package M8;

public interface a_2 {
    void a(K8.c_2 result);
}

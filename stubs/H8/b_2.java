// Stand-in for Firebase App Check's AppCheckToken (Firebase App Check is not served).
package H8;

public abstract class b_2 {
}

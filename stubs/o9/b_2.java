// Stand-in for Firebase encoders' EncodingException (firebase-encoders is not served): a value that
// could not be encoded.
package o9;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}

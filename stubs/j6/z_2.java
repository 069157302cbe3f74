// Stand-in for facebook-login's LoginFragment (facebook-login is not served): its login client (Z()),
// which takes the result of the login activity (i(requestCode, resultCode, data)) and keeps it;
// s1 is its request code offset, 0 here (nothing in the callers gives its value).
package j6;

import android.content.Intent;

public class z_2 {
    public static int s1;

    /** The fragment's login client: the last activity result it was given. */
    public static final class Client {
        public int requestCode;
        public int resultCode;
        public Intent data;

        public boolean i(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
            return true;
        }
    }

    private final Client client = new Client();

    public Client Z() {
        return client;
    }
}

// Stand-in for the document store's read of the documents under some targets (the document store's library is not served).
package requests;

import client.Target;

import java.util.List;

public class ReadRequest {
    public final List<Target> keys;

    public ReadRequest(List<Target> keys) {
        this.keys = keys;
    }
}

// Stand-in for the document store's request to listen on targets (the document store's library is not served).
package requests;

import client.Target;

import java.util.List;

public class ListenRequest {
    public final List<Target> targets;

    public ListenRequest(List<Target> targets) {
        this.targets = targets;
    }
}

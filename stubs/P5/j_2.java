// Stand-in for Firebase App Check's token storage step (Firebase App Check is not served): kind 9
// stores the new token.
package P5;

public final class j_2 implements Runnable {
    private final int kind;
    private final K8.e_2 owner;
    private final H8.b_2 token;

    public j_2(int kind, K8.e_2 owner, H8.b_2 token) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        owner.stored = token;
    }
}

package runtime;

/** What ShareHandler kind 4 keeps in its fifth slot: the handler it belongs to and its kind (9). */
public final class StateOwner {
    public final Object owner;
    public final int kind;

    public StateOwner(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

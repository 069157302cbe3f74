package compat;

/** A merged builder's values (b, c, d) for its kind; kind 5 builds a resolution info. */
public class ValueHolder {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}

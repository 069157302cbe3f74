package ly.img.android.pesdk.utils;

/** A node of a linked queue: a is the following node, b the value it holds (null when empty). */
public final class H_2 {
    public H_2 a;
    public Object b;
}

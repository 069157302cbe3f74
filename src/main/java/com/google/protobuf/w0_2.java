package com.google.protobuf;

/**
 * Protobuf's {@code RopeByteString} under its compiled name: the concatenation of {@code e} (left)
 * and {@code f} (right), {@code d} bytes long. A rope is balanced while it is at least as long as
 * the Fibonacci-like minimum length for its depth ({@code Z}, {@code x}).
 */
public final class w0_2 extends m_2 {
    /** minLengthByLevel: 1, 1, 2, 3, 5, 8, ... up to the largest int. */
    public static final int[] Z;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int f1 = 0;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        Z = new int[lengths.size()];
        for (int i = 0; i < Z.length; i++) {
            Z[i] = lengths.get(i);
        }
    }

    public final int d;
    public final m_2 e;
    public final m_2 f;
    private final int depth;

    public w0_2(m_2 left, m_2 right) {
        super(left.bytes.concat(right.bytes));
        this.e = left;
        this.f = right;
        this.d = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    /** minLength: the minimum length of a balanced rope of this depth. */
    public static int x(int depth) {
        if (depth >= Z.length) {
            return Integer.MAX_VALUE;
        }
        return Z[depth];
    }

    @Override
    public int size() {
        return d;
    }

    @Override
    public boolean n() {
        return d >= x(depth);
    }

    @Override
    protected int treeDepth() {
        return depth;
    }
}

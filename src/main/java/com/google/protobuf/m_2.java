package com.google.protobuf;

/**
 * Protobuf's {@code ByteString} under its compiled name, as the rope balancer reads it: it holds
 * the served ByteString; {@code w0_2} is a rope of two of them.
 */
public class m_2 {
    /** ByteString.EMPTY */
    public static final m_2 b = new m_2(ByteString.EMPTY);

    public final ByteString bytes;

    public m_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    /** isBalanced: a flat string always is. */
    public boolean n() {
        return true;
    }

    /** getTreeDepth: 0 for a flat string. */
    protected int treeDepth() {
        return 0;
    }
}

package app.dispatch2;

public final class V_2 {
    private V_2() {
    }

    /** The big-endian int of the four bytes at position, e.g. a start code 00 00 01 BA as 442. */
    public static int d(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}

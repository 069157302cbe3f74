package W;

import java.util.Comparator;

/**
 * Stand-in for CameraX video's comparator lambdas (camera-video is not served). Kind 1 orders sample
 * rates by their distance to the target rate, the lower rate first when two are equally far.
 */
public final class u_2 implements Comparator<Integer> {
    private final int target;
    private final int kind;

    public u_2(int target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int compare(Integer x, Integer y) {
        if (kind != 1) {
            throw new UnsupportedOperationException("comparator kind " + kind);
        }
        int difference = Math.abs(x - target) - Math.abs(y - target);
        return difference == 0 ? Integer.signum(x - y) : Integer.signum(difference);
    }
}

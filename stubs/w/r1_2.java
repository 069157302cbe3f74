// Stand-in for CameraX's camera2 zero-shutter-lag control (CameraX is not served): the ring buffer
// of the latest images (b).
package w;

import java.util.ArrayDeque;

public class r1_2 {
    /** The image ring buffer: keeps the newest images up to its capacity, closing the oldest. */
    public static final class Ring {
        private final int capacity;
        private final ArrayDeque<D.l0_2> images = new ArrayDeque<>();

        public Ring(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void r(D.l0_2 image) {
            if (images.size() == capacity) {
                images.removeFirst().close();
            }
            images.addLast(image);
        }
    }

    public final Ring b = new Ring(3);
}

/*
 * Tests GroupTask scheduling: tasks enqueued in one group run one at a time in order, and in an
 * exclusive group a newer waiting task replaces an older one that has not started. Step sets its
 * group, exclusivity and body per instance. Latches let each test wait for the background runs and
 * hold one task running while others are enqueued.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupTaskTest {

    /**
     * The group name goes to GroupTask, and isExclusive and run come from the constructor
     * arguments.
     */
    static final class Step extends GroupTask {
        final boolean exclusiveTask;
        final Runnable body;

        Step(String group, boolean exclusiveTask, Runnable body) {
            super(group);
            this.exclusiveTask = exclusiveTask;
            this.body = body;
        }

        @Override
        public boolean isExclusive() {
            return exclusiveTask;
        }

        @Override
        public void run() {
            body.run();
        }
    }

    @Test
    public void tasksOfOneGroupRunOneAtATimeInOrder() throws Exception {
        List<Integer> order = new CopyOnWriteArrayList<>();
        // running counts bodies in progress; overlap records each start that found another body
        // already running.
        AtomicInteger running = new AtomicInteger();
        AtomicInteger overlap = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            new Step("ordered", false, () -> {
                if (running.incrementAndGet() > 1) {
                    overlap.incrementAndGet();
                }
                // The 30 ms pause keeps each body running long enough that any parallel start
                // would show up in overlap.
                sleep(30);
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            }).enqueue();
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(1, 2, 3), order);
        assertEquals(0, overlap.get());
    }

    @Test
    public void exclusiveGroupRunsOnlyTheLatestWaitingTask() throws Exception {
        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(2);
        // Task a blocks on release after signalling started, so b and c are enqueued while it
        // still runs.
        new Step("latest", true, () -> {
            started.countDown();
            await(release);
            ran.add("a");
            done.countDown();
        }).enqueue();
        // Waiting until a has started means b and c queue behind it instead of replacing it.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // b waits behind a and is replaced when c is enqueued, so it never runs and the list ends
        // as a, c.
        new Step("latest", true, () -> ran.add("b")).enqueue();
        new Step("latest", true, () -> {
            ran.add("c");
            done.countDown();
        }).enqueue();
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));

        CountDownLatch again = new CountDownLatch(1);
        // A task enqueued after the others finished must still run, so replacing a waiting task
        // does not leave the group stuck.
        new Step("latest", true, again::countDown).enqueue();
        assertTrue("group stays usable", again.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("a", "c"), ran);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            // The result of await is ignored, so a latch that is never released only delays the
            // body by 5 seconds.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

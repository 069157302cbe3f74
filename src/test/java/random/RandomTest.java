/*
 * Checks the range contract of ThreadRandom.nextInt, whose lower bound is inclusive and whose
 * upper bound is exclusive, including an empty range and the full int span. The second test checks
 * that the shared RandomBase instance keeps its identity through Java serialization, which
 * generator RandomBase chose for this runtime, and that a draw through the shared instance keeps
 * to the same range rule.
 */
package random;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {

    @Test
    public void threadRandomDrawsInsideTheRange() {
        ThreadRandom random = new ThreadRandom();
        // Two hundred draws per range make an out-of-range value likely to appear if either bound
        // were handled off by one.
        for (int i = 0; i < 200; i++) {
            int power = random.nextInt(-4, 4);
            int other = random.nextInt(10, 13);
            // The width of this range, 2147483647 minus -2147483648 = 4294967295, does not fit in
            // an int.
            int wide = random.nextInt(Integer.MIN_VALUE, Integer.MAX_VALUE);
            assertTrue(power >= -4 && power < 4);
            assertTrue(other >= 10 && other < 13);
            // Only the exclusive upper bound can be checked here, since every int is already at
            // least MIN_VALUE.
            assertTrue(wide < Integer.MAX_VALUE);
        }
        // When lower equals upper the range is empty; it is rejected, and the message names it in
        // half-open notation.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> random.nextInt(5, 5));
        assertTrue(e.getMessage().contains("[5, 5)"));
    }

    @Test
    public void serializableRandomReadsBackAsTheSharedInstance() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomBase.defaultInstance);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // assertSame rather than assertEquals: reading the object back must yield the existing
            // shared instance itself.
            assertSame(RandomBase.defaultInstance, in.readObject());
        }
        // API level 35 takes the JDK's thread-local generator.
        assertTrue(RandomBase.implementation instanceof modernrandom.ModernThreadRandom);
        // The draw follows the same half-open rule, so it is 3, 4 or 5.
        int drawn = RandomBase.defaultInstance.nextInt(3, 6);
        assertTrue(drawn >= 3 && drawn < 6);
    }
}

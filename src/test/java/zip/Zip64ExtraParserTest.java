/*
 * Tests the ZIP64 extra-field parser. It is invoked once per extra field with a header id and a
 * data size. It reads little-endian longs from the shared source into the size and offset refs. It
 * replaces only refs that hold the 32-bit marker 4294967295, taking the uncompressed size first,
 * then the compressed size, then the offset. The 16 given at construction is the byte count the
 * field must hold, and the seen flag makes a second ZIP64 field an error.
 */
package zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import kotlin.jvm.internal.Ref;
import okio.Buffer;
import org.junit.Test;

public class Zip64ExtraParserTest {

    @Test
    public void readsOnlyTheMaskedSizesFromTheZip64Field() {
        // Two refs below hold the marker and need 8 bytes each, so the source holds exactly the 16
        // bytes the parser expects.
        Buffer source = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(7_000_000_000L);
        Ref.BooleanRef seen = new Ref.BooleanRef();
        Ref.LongRef compressed = new Ref.LongRef();
        compressed.element = 4294967295L;
        Ref.LongRef uncompressed = new Ref.LongRef();
        uncompressed.element = 1234L;
        Ref.LongRef offset = new Ref.LongRef();
        offset.element = 4294967295L;
        Zip64ExtraParser parser = new Zip64ExtraParser(seen, 16L, compressed, source, uncompressed, offset);

        // Header id 7 is not the ZIP64 id 1, so the field is skipped: the source keeps its 16
        // bytes, and the 99-byte size is not checked against 16.
        parser.invoke(7, 99L);
        assertEquals(16L, source.size());
        parser.invoke(1, 16L);

        // The uncompressed size 1234 is not the marker, so the first long goes to the compressed
        // size and the second to the offset.
        assertEquals(5_000_000_000L, compressed.element);
        assertEquals(1234L, uncompressed.element);
        assertEquals(7_000_000_000L, offset.element);
        // The first id-1 field set the seen flag, so a second one fails.
        IOException repeated = assertThrows(IOException.class, () -> parser.invoke(1, 16L));
        assertEquals("bad zip: zip64 extra repeated", repeated.getMessage());
    }

    @Test
    public void readsTheOriginalSizeBeforeTheCompressedSize() throws IOException {
        Buffer source = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(3_000_000_000L);
        Ref.LongRef compressed = new Ref.LongRef();
        compressed.element = 4294967295L;
        Ref.LongRef uncompressed = new Ref.LongRef();
        uncompressed.element = 4294967295L;
        Ref.LongRef offset = new Ref.LongRef();
        offset.element = 42L;
        new Zip64ExtraParser(new Ref.BooleanRef(), 16L, compressed, source, uncompressed, offset).invoke(1, 16L);

        // With both sizes holding the marker, the uncompressed size takes the first long, 5 000
        // 000 000, ahead of the compressed size.
        assertEquals(5_000_000_000L, uncompressed.element);
        assertEquals(3_000_000_000L, compressed.element);
        assertEquals(42L, offset.element);
    }

    @Test
    public void refusesAShortZip64Field() {
        Zip64ExtraParser parser = new Zip64ExtraParser(new Ref.BooleanRef(), 16L, new Ref.LongRef(), new Buffer(),
                new Ref.LongRef(), new Ref.LongRef());
        // Eight bytes of data against the 16 expected fails the size check, which names the field
        // as too short.
        IOException e = assertThrows(IOException.class, () -> parser.invoke(1, 8L));
        assertEquals("bad zip: zip64 extra too short", e.getMessage());
    }
}

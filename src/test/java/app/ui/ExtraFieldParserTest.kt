package app.ui

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ExtraFieldParser's zip extended timestamp reading (its kind 1). */
@RunWith(RobolectricTestRunner::class)
class ExtraFieldParserTest {
    @Test
    fun theExtendedTimestampsThatTheFlagsNameAreReadAsMilliseconds() {
        val mod = Ref.LongRef()
        val acc = Ref.LongRef()
        val cre = Ref.LongRef().apply { element = -1L }
        val source = Buffer().writeByte(0x03).writeIntLe(60).writeIntLe(120)
        ExtraFieldParser(source, mod, acc, cre, 1)(0x5455, 9L)
        assertEquals(60000L, mod.element)
        assertEquals(120000L, acc.element)
        assertEquals(-1L, cre.element)
        // Another field's id is left alone; a field shorter than its flags ask for throws before any read of a time.
        val other = Buffer().writeByte(0x01)
        ExtraFieldParser(other, mod, acc, cre, 1)(0x0001, 1L)
        assertEquals(1L, other.size)
        val short = Buffer().writeByte(0x03).writeIntLe(7).writeIntLe(8)
        assertThrows(IOException::class.java) { ExtraFieldParser(short, mod, acc, cre, 1)(0x5455, 5L) }
        assertEquals(60000L, mod.element)
    }
}

package geometry;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextOffsetTest {
    @Test
    public void aTextOffsetComesBackThroughTheMergedCreatorsKindThree() {
        Parcel parcel = Parcel.obtain();
        new TextOffset("Title", 1.5f, -2f).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextOffset read = TextOffset.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Title", read.text);
        assertEquals(1.5f, read.offsetX, 0f);
        assertEquals(-2f, read.offsetY, 0f);
        assertEquals(3, TextOffset.CREATOR.newArray(3).length);
    }
}

/*
 * Checks that the fill types compare by value. A solid fill shows and compares by its colour. A
 * fill-and-stroke pair compares by both of its colours while its first flag is false. Exact and
 * fractional sizes compare by their numbers.
 */
package app.fill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.graphics.ColorKt;

import org.junit.Test;

import settings.StrokeColor;

public class SolidFillStrokeTest {
    private static final long GREEN = ColorKt.Color(0xFF00FF00L);
    private static final long BLACK = ColorKt.Color(0xFF000000L);

    @Test
    public void solidFillShowsAndComparesItsColour() {
        SolidFill fill = new SolidFill(GREEN);
        assertEquals(GREEN, fill.getColor());
        assertEquals(new SolidFill(GREEN), fill);
        assertNotEquals(new SolidFill(BLACK), fill);
        // The text shows the colour as Compose prints it, with channels from 0 to 1, so only the
        // start is matched. The first argument prints the whole text if the check fails.
        assertTrue(fill.toString(), fill.toString().startsWith("SolidFill(mainColor=Color(0.0, 1.0, 0.0, 1.0"));
    }

    @Test
    public void fillAndStrokeCompareTheirColoursEvenWhenHidden() {
        // a and b are built apart from equal parts, so their equality and equal hash codes must
        // come from content, not identity.
        FillStroke a = new FillStroke(false, true, new SolidFill(GREEN), new StrokeColor(BLACK));
        FillStroke b = new FillStroke(false, true, new SolidFill(GREEN), new StrokeColor(BLACK));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only the fill colour, and then only the stroke colour, must each break
        // equality.
        assertNotEquals(a, new FillStroke(false, true, new SolidFill(BLACK), new StrokeColor(BLACK)));
        assertNotEquals(a, new FillStroke(false, true, new SolidFill(GREEN), new StrokeColor(GREEN)));
    }

    @Test
    public void sizesAreExactInDpOrFractional() {
        assertEquals(new ExactSize(4f), new ExactSize(4f));
        assertNotEquals(new ExactSize(4f), new ExactSize(5f));
        // An exact size prints under the label Exactly, with a dp suffix on its number.
        assertEquals("Exactly(size=4.0.dp)", new ExactSize(4f).toString());
        assertEquals(new FractionSize(0.5f), new FractionSize(0.5f));
        assertNotEquals(new FractionSize(0.5f), new FractionSize(0.25f));
    }
}

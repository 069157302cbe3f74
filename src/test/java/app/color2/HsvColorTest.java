/*
 * Checks HsvColor.copy's mask. Each set bit keeps that component from the original, so 2|4|8 keeps
 * saturation, value and alpha and takes only the hue of 240. A mask of 15 keeps all four
 * components.
 */
package app.color2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HsvColorTest {
    @Test
    public void copyKeepsTheMaskedComponents() {
        HsvColor color = new HsvColor(120f, 0.5f, 0.25f, 1f);
        HsvColor hueChanged = HsvColor.copy(color, 240f, 0f, 0f, 0f, 2 | 4 | 8);
        assertEquals(new HsvColor(240f, 0.5f, 0.25f, 1f), hueChanged);
        assertEquals(color, HsvColor.copy(color, 0f, 0f, 0f, 0f, 15));
    }
}

package app.font.panel;

import androidx.compose.runtime.Composer;

/** Passes a composer to FontItem's composable drawItem (only Java can): a lazy list item's content. */
public final class FontItemCalls {
    private FontItemCalls() {
    }

    public static void draw(FontItem item, int index, Composer composer) {
        item.drawItem(index, composer, 0);
    }
}

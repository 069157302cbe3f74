package app.ui3;

import androidx.compose.runtime.Composer;

/** Passes a composer to a category tab's composable icon and title (only Java can): the navigation rail item's slots. */
public final class TabContentCalls {
    private TabContentCalls() {
    }

    public static void label(LabelContent content, Composer composer) {
        content.renderLabel(composer, 0);
    }

    public static void title(TitleContent content, Composer composer) {
        content.renderTitle(composer, 0);
    }
}

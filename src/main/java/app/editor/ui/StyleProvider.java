package app.editor.ui;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose.ComposableFunction3;

/** The secondary menu preset's dock row arrangement (scope, composer, changed): its buttons spread evenly. */
public final class StyleProvider implements ComposableFunction3<Object, Object, Object, Object> {
    public static final StyleProvider INSTANCE = new StyleProvider();

    private StyleProvider() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Arrangement.INSTANCE.getSpaceEvenly();
    }
}

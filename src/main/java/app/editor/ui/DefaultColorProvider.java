package app.editor.ui;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose.ComposableFunction3;

/** The tertiary menu preset's dock row arrangement (scope, composer, changed): its buttons from the start. */
public final class DefaultColorProvider implements ComposableFunction3<Object, Object, Object, Object> {
    public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

    private DefaultColorProvider() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Arrangement.INSTANCE.getStart();
    }
}

/*
 * Loading view that inflates the progress layout into itself, using the EditorContext's inflater
 * when the context is one, and registers with the StateHandler outside the layout editor.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import ly.img.android.pesdk.ui.R;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.editor.actions.EditorActivity2;
import app.editor.actions.EditorContext;
import app.settings.SettingsException;
import app.settings.StateHandler;
import re.StateRelativeLayout;

public class ProgressView extends StateRelativeLayout {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        getResources();
        Context viewContext = getContext();
        int currentTheme = EditorActivity2.currentTheme;
        TextView view = (TextView) (
            viewContext instanceof EditorContext
                ? ((EditorContext) viewContext).getLayoutInflater()
                : LayoutInflater.from(viewContext)
        ).inflate(R.layout.progress_view, this).findViewById(R.id.loadingSpinner);

        try {
            // Edit mode is the layout preview, where no StateHandler is looked up.
            if (!isInEditMode()) {
                StateHandler.get(getContext()).register(this);
            }
        } catch (SettingsException e) {
            // A SettingsException stops construction as an unchecked exception instead of leaving
            // the view unregistered.
            throw new RuntimeException(e);
        }
    }
}

/*
 * Common contract for editor UI components: each exposes its state and its icon, tint, label and
 * color providers, and render draws it into a Composer together with a ComponentHost.
 */
package app.editor.ui;

import scope.EditorContext2;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.channel.io.ComponentHost;
import androidx.compose.runtime.Composer;

public abstract class ComponentBase {

    public abstract ComposeFunction4 getColorProvider();

    public abstract ComposableFunction3 getTintProvider();

    public abstract ComposableFunction3 getLabelProvider();

    public abstract EditorContext2 getState();
    
    public abstract ComposableFunction3 getIconProvider();

    public abstract void render(EditorContext2 state, ComponentHost host, Composer composer);
}

package app.editor2;

import android.net.Uri;

import java.util.List;

import app.assets.model.AssetLibrary;
import app.context.EditorContext;
import app.context.EditorContext2;
import app.editor.config.EditorImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Builds one EditorImpl per session from the configuration and the editor state. getEditor always
 * returns that same instance.
 */
public final class EngineSession extends EditorContext2 {
   public final EditorImpl editor;

   public EngineSession(EngineConfiguration configuration, EditorState state) {
      // Only license, userId and baseUri are taken from the configuration. The remaining arguments
      // come from state.
      String license = configuration.license;
      String userId = configuration.userId;
      Uri baseUri = configuration.baseUri;
      V0.e_2 navigationIcon = state.navigationIcon;
      List elements = state.elements;
      AssetLibrary assetLibrary = state.assetLibrary;
      Function4 overlay = state.overlay;
      Function3 dock = state.dock;
      Function3 inspectorBar = state.inspectorBar;
      Function3 canvasMenu = state.canvasMenu;
      this.editor = new EditorImpl(license, userId, baseUri, navigationIcon, elements, assetLibrary, overlay, dock, inspectorBar, canvasMenu);
   }

   @Override
   public final EditorContext getEditor() {
      return this.editor;
   }
}

package app.editor2;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.assets.model.AssetLibrary;
import scope.EditorContext;
import scope.EditorContext2;
import app.editor.config.EditorImpl;
import app.sdk.helpers.SdkUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Builds one EditorImpl per session from the configuration and the editor state. getContext always
 * returns that same instance (getContext: the scope's editor, scope.EditorContext2).
 */
public final class EngineSession extends EditorContext2 {
   public final EditorImpl editor;

   public EngineSession(EngineConfiguration configuration, EditorConfiguration state, Context context) {
      // Only license, userId and baseUri are taken from the configuration. The remaining arguments
      // come from state.
      String license = configuration.license;
      String userId = configuration.userId;
      Uri baseUri = configuration.baseUri;
      ImageVector navigationIcon = state.navigationIcon;
      List elements = state.colorPalette;
      AssetLibrary assetLibrary = state.assetLibrary;
      Function4 overlay = state.overlay;
      Function3 dock = state.dock;
      Function3 inspectorBar = state.inspectorBar;
      Function3 canvasMenu = state.canvasMenu;
      // The editor is made from the Android context it runs in, the license's engine (one per license,
      // SdkUtils.getOrCreateEngine) and the base URI; the other values stay with the configuration.
      this.editor = new EditorImpl(context, SdkUtils.getOrCreateEngine(license), baseUri);
      // The editor's screen composes the overlay over the screen's state.
      this.editor.setConfigurationOverlay(overlay);
   }

   @Override
   public final EditorContext getContext() {
      return this.editor;
   }
}

/*
 * Base for UI-only layers: isUILayer is fixed to true. Activating with a selection request goes
 * through LayerListSettings.activeUILayer rather than selectLayer. The UI layer active before is
 * deactivated, this one is recorded and ACTIVE_LAYER is dispatched; deactivation still uses
 * deselectLayer.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

/**
 * Super class for all "UI"-only Layers.
 */
public abstract class AbsUILayerState extends AbsLayerSettings {

  public AbsUILayerState() {
    super(0);
  }

  @Override
  public final boolean isUILayer() {
    return true;
  }

  @Override
  public final void setActivated(final boolean activated, final boolean requestSelect) {
    if (this.activated != activated) {
      this.activated = activated;
      if (activated) {
        final Integer canvasMode = getCanvasMode();
        if (canvasMode != null) {
          final EditorShowState editorShowState = getStateModel(EditorShowState.class);
          editorShowState.canvasMode = canvasMode;
          editorShowState.dispatchEvent("EditorShowState.CANVAS_MODE", false);
        }
        if (requestSelect) {
          final LayerListSettings hold = getLayerList();
          AbsUILayerState selectedState = hold.activeUILayer;
          if (selectedState != this) {
            if (selectedState != null) {
              // Deactivated without a selection request, so it does not deselect itself from the
              // list while this layer takes its place.
              selectedState.setActivated(false, false);
            }
            hold.activeUILayer = this;
            // activated is already true at this point, so this call sees no change and returns
            // without effect.
            setActivated(true, false);
            hold.dispatchEvent("LayerListSettings.ACTIVE_LAYER", false);
          }
        }
        getLayer().onActivated();
      } else {
        if (requestSelect) {
          getLayerList().deselectLayer(this);
        }
        getLayer().onDeactivated();
      }
    }
  }

  public AbsUILayerState(Parcel in) {
    super(in);
  }
}

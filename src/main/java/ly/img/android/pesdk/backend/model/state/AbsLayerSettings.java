/*
 * Holds the settings of one editor layer and creates the matching Layer object lazily. getLayer
 * creates a layer only when a StateHandler is bound, via createLayer under a fair lock with a
 * second null check. It falls back to the shared nullLayer when editor state is missing or
 * creation throws, and sizes a fresh layer from EditorShowState's view and image rects.
 * setActivated acts only on a change: it pushes the canvas mode to EditorShowState, asks
 * LayerListSettings to select or deselect, then notifies the layer. isActiveLayer checks
 * LayerListSettings.activeUILayer before activeLayer.
 */
package ly.img.android.pesdk.backend.model.state;

import editor.EmptyLayerHandler;

import app.settings.MissingSettingsException;
import app.settings.StateHandler;

import android.graphics.Rect;
import android.os.Parcel;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.Layer;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public abstract class AbsLayerSettings extends ImglySettings {
  /**
   * Placeholder handed out when no real layer can be made; it is never stored in layer, so the
   * next getLayer call tries to create one again.
   */
  public static final EmptyLayerHandler nullLayer = new EmptyLayerHandler();
  public LayerListSettings layerList = null;
  protected Layer layer = null;

  /**
   * Kotlin callers read the layer through {@link #getLayer()}, which makes it, and drop it with
   * this (null makes the next read create it anew).
   */
  public final void setLayer(Layer layer) {
    this.layer = layer;
  }

  /**
   * Fair lock around layer creation, so two threads racing in getLayer create only one layer; the
   * later thread finds it in the inner null check.
   */
  public ReentrantLock lock = new ReentrantLock(true);
  public boolean attached = false;
  /**
   * setActivated acts only when the new value differs from this flag, so repeated calls with the
   * same value do nothing.
   */
  public boolean activated = false;

  public AbsLayerSettings() {
  }

  /**
   * A StateHandler is bound with bindStateHandler, any other holder with bindHolder, and null is
   * ignored; only the StateHandler case lets getLayer and attachLayer create a layer.
   */
  public final void setHolder(SettingsHolderInterface holder) {
    if (holder instanceof StateHandler) {
      super.bindStateHandler((StateHandler) holder);
    } else if (holder != null){
      bindHolder(holder);
    }
  }

  public boolean isUILayer() {
    return false;
  }

  /** {@link #isUILayer()} and {@link #isFrozen()} under the history item's names. */
  public final boolean M() {
    return isUILayer();
  }

  public final boolean F() {
    return isFrozen();
  }

  /**
   * Whether a tap can select this layer: what its layer says (the placeholder layer never is).
   */
  public boolean isSelectable() {
    return getLayer().isSelectable();
  }

  /**
   * Called only from getLayer while the lock is held; a MissingSettingsException or any other
   * exception thrown here makes getLayer return nullLayer.
   */
  public abstract Layer createLayer()
      throws IllegalAccessException, InstantiationException, NoSuchMethodException,
      InvocationTargetException;

  /**
   * EditorShowState.getLayerZoom reads this from the active layer to fit the crop rect; the
   * default of 1 leaves the fit unscaled.
   */
  public float getZoom() {
    return 1.0F;
  }

  public abstract boolean usesCanvas();

  public final Layer getLayer() {
    if (layer == null && getSettingsHolder() instanceof StateHandler) {
      final Rect imageRect;
      final Rect viewRect;
      try {
        // The rects are read before locking; if EditorShowState is missing, nullLayer is returned
        // and nothing is created.
        final EditorShowState editorShowState = getStateModel(EditorShowState.class);
        imageRect = editorShowState.getImageRect();
        viewRect = editorShowState.viewRect;
      } catch (MissingSettingsException e) {
        return nullLayer;
      }
      Layer layerTemp;
      lock.lock();
      try {
        // Second check under the lock: another thread may have created the layer while this one
        // waited.
        if (layer != null) {
          return this.layer;
        }
        try {
          layerTemp = createLayer();
          this.layer = layerTemp;
        } catch (MissingSettingsException e) {
          return nullLayer;
        } catch (Exception e) {
          e.printStackTrace();
          return nullLayer;
        }
      } finally {
        lock.unlock();
      }
      // The new layer is sized outside of the lock.
      if (imageRect.width() > 1) {
        layerTemp.onSizeChanged(viewRect.width(), viewRect.height());
        layerTemp.setImageRect(imageRect);
      }
      return layerTemp;
    } else if (this.layer != null) {
      return this.layer;
    } else {
      return nullLayer;
    }
  }

  public final LayerListSettings getLayerList() {
    // The LayerListSettings lookup is done once and cached in layerList.
    if (layerList == null) {
      layerList = getStateModel(LayerListSettings.class);
    }
    return layerList;
  }

  public void setActivated(final boolean activated, final boolean requestSelect) {
    if (this.activated != activated) {
      this.activated = activated;
      if (activated) {
        // Null by default, so plain layers leave EditorShowState's canvas mode alone and dispatch
        // no CANVAS_MODE event.
        final Integer canvasMode = getCanvasMode();
        if (canvasMode != null) {
          final EditorShowState editorShowState = getStateModel(EditorShowState.class);
          editorShowState.canvasMode = canvasMode;
          editorShowState.dispatchEvent("EditorShowState.CANVAS_MODE", false);
        }
        if (requestSelect) {
          getLayerList().selectLayer(this);
        }
        // The layer is notified last, after the canvas mode and list selection are updated; this
        // may create the layer.
        getLayer().onActivated();
      } else {
        if (requestSelect) {
          getLayerList().deselectLayer(this);
        }
        getLayer().onDeactivated();
      }
    }
  }

  /**
   * @return true if this layer is the active layer.
   */
  public final boolean isActiveLayer() {
    final LayerListSettings layerIdleHandler = getLayerList();
    AbsLayerSettings activeLayerState = layerIdleHandler.activeUILayer;
    // A set activeUILayer takes precedence, so a layer that is activeLayer still reports false
    // while any UI layer is active.
    if (activeLayerState == null) {
      activeLayerState = layerIdleHandler.activeLayer;
    }
    return activeLayerState == this;
  }

  public Integer getCanvasMode() {
    return null;
  }

  public final void attachLayer() {
    // Calls onAttached only with a StateHandler bound; getLayer may create the layer at this
    // point.
    if (getSettingsHolder() instanceof StateHandler) {
      getLayer().onAttached();
    }
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public AbsLayerSettings(Parcel in) {
    super(in);
  }

  // Used by AbsUILayerState; the argument is not used.
  public AbsLayerSettings(int i) {
  }
}

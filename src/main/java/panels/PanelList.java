/*
 * Keeps the tool panels built for a set of tools, each stored as a PanelEntry alongside its
 * ToolInfo. addPanel creates the panel by reflection, passing the StateHandler held since
 * construction. It appends the panel only when the panel reports that the license allows it. The
 * lookup and removal overrides accept only PanelEntry arguments.
 */
package panels;

import tools.ToolInfo;

import app.settings.StateHandler;

import android.util.Log;

import app.util3.N_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

/**
 * Needs the stateHandler for constructor of [AbstractToolPanel]
 */
public final class PanelList extends ArrayList<PanelEntry> {
    public final StateHandler stateHandler;

    public PanelList(StateHandler stateHandler) {
        N_2.m(stateHandler, "stateHandler");
        this.stateHandler = stateHandler;
    }

    /**
     * @param panelClass The type of a AbstractToolPanel
     */
    public void addPanel(ToolInfo panelClass) {
        AbstractToolPanel toolPanel = null;
        try {
            // The tool panel class needs a public constructor taking exactly a StateHandler, since
            // getConstructor ignores non-public ones. A missing constructor becomes a
            // RuntimeException, while a class missing at run time is only logged.
            Constructor<?> declaredConstructor =
                    panelClass.toolPanelClass.getConstructor(StateHandler.class);
            AbstractToolPanel newInstance = (AbstractToolPanel) declaredConstructor.newInstance(this.stateHandler);
            if (newInstance.allowedByLicense()) {
                toolPanel = newInstance;
            } else {
                Log.e("IMGLY", "Your license do not cover this feature");
            }
        } catch (NoClassDefFoundError e) {
            Log.e("IMGLY", "Panel class not found, you may not have included the package", e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException(e3);
        } catch (NoSuchMethodException e4) {
            throw new RuntimeException(e4);
        } catch (InvocationTargetException e5) {
            throw new RuntimeException(e5);
        }
        // If toolPanel is still null, because its class failed to load or its license check
        // failed, this logs again and adds nothing. The list can therefore end up shorter than the
        // number of addPanel calls.
        if (toolPanel != null) {
            add(new PanelEntry(panelClass, toolPanel));
        } else {
            Log.e("IMGLY", "Panel class not found, you may not have included the package");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not a PanelEntry, null included, report not found without consulting
        // the list. The same rule holds for indexOf, lastIndexOf and remove.
        if (obj instanceof PanelEntry) {
            return super.contains((PanelEntry) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof PanelEntry) {
            return super.indexOf((PanelEntry) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PanelEntry) {
            return super.lastIndexOf((PanelEntry) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof PanelEntry) {
            return super.remove((PanelEntry) obj);
        }
        return false;
    }
}

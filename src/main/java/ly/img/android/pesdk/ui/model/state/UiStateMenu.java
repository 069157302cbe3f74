/*
 * Keeps a stack of open tool panels, with the tool opened at attach time as the base entry at
 * index 0 and the current tool on top. onAttach must run first because it creates toolStack, and
 * every other method reads the stack through getToolStack. Tool ids resolve through
 * UiState.toolRegistry. pushToolById adds a panel, switchToolById replaces everything above the
 * base, popTool removes the top entry and resetToolStack removes all but the base. Each of these
 * reports its changes through dispatchStateChange events.
 */
package ly.img.android.pesdk.ui.model.state;

import app.settings.MissingSettingsException;
import app.settings.SettingsObject;
import app.settings.StateHandler;

import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;

import editor.StateSelector;

import kotlin.Lazy;


import panels.PanelEntry;
import panels.PanelList;

import kotlin.LazyKt;


import tools.ToolInfo;

import java.util.List;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public final class UiStateMenu extends ImglyState {
    /**
     * Evaluated on first getValue, which onCloseClicked calls to read exportStarted.
     */
    public final Lazy progressState = LazyKt.lazy(new StateSelector(this, 11));
    /**
     * Tool id placed at the base of the stack by onAttach; when it is null, the main menu id is
     * used.
     */
    public String initialToolId;
    /**
     * Set while resetToolStack runs, so a nested call returns at once instead of unwinding again.
     */
    public boolean isUnwinding;
    public PanelList toolStack;

    /**
     * Throws if called before onAttach has built the stack.
     */
    public final PanelList getToolStack() {
        PanelList panelList = this.toolStack;
        if (panelList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolStack");
            throw null;
        }
        return panelList;
    }

    public final void resetToolStack() {
        // Returns without any events when only the base is left or a reset is already under way.
        if (this.getToolStack().size() <= 1 || this.isUnwinding) {
            return;
        }
        this.isUnwinding = true;
        // onlyBaseLeft stays true only if the loop never runs. Past the size check the loop always
        // runs at least once, so LEAVE_TOOL is what fires.
        boolean onlyBaseLeft = true;
        // Counts down to 1, never 0, so the base stays; with 4 entries the loop runs for i = 3, 2,
        // 1 and removes three panels.
        for (int i = this.getToolStack().size() - 1; i > 0; --i) {
            List list = this.getToolStack();
            // Each pass removes the current last element, so i serves only as a counter.
            PanelEntry panelEntry = (PanelEntry)(list.isEmpty() ? null : list.remove(PlatformUtils.lastIndex(list)));
            if (panelEntry != null) {
                AbstractToolPanel toolPanel = panelEntry.panel;
                if (toolPanel != null) {
                    toolPanel.detach(false);
                }
            }
            onlyBaseLeft = false;
        }
        this.dispatchStateChange("UiStateMenu.TOOL_STACK_CHANGED", false);
        this.dispatchStateChange(onlyBaseLeft ? "UiStateMenu.ENTER_TOOL" : "UiStateMenu.LEAVE_TOOL", false);
        this.dispatchStateChange("UiStateMenu.ENTER_GROUND", false);
        this.isUnwinding = false;
    }

    @Override
    public final void onAttach(StateHandler stateHandler) {
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        super.onAttach(stateHandler);
        SettingsHolderInterface settingsHolderInterface = (SettingsHolderInterface)holder.get();
        // Without a StateHandler, main menu settings throw MissingSettingsException unless attached is
        // set. Reflection failures are rethrown as RuntimeException.
        if (settingsHolderInterface instanceof StateHandler) {
            ((StateHandler)settingsHolderInterface).findSettingsByName(SettingsObject.class, "ly.img.android.pesdk.ui.model.state.UiConfigMainMenu");
        } else {
            if (!attached) {
                throw new MissingSettingsException();
            }
            try {
                UiConfigMainMenu.Companion companion = UiConfigMainMenu.Companion;
                SettingsObject settingsObject = (SettingsObject)UiConfigMainMenu.class.newInstance();
            }
            catch (IllegalAccessException illegalAccessException) {
                throw new RuntimeException(illegalAccessException);
            }
            catch (InstantiationException instantiationException) {
                throw new RuntimeException(instantiationException);
            }
        }
        // A new stack bound to this handler replaces any earlier one on every attach.
        this.toolStack = new PanelList(stateHandler);
        PanelList panelList = this.getToolStack();
        String toolId = this.initialToolId;
        if (toolId == null) {
            toolId = "imgly_tool_mainmenu";
        }
        // The id must be registered: checkNotNull throws if find returns null, for example when
        // initialToolId names an id absent from the registry.
        ToolInfo toolInfo = (ToolInfo)UiState.toolRegistry.find(toolId);
        Intrinsics.checkNotNull(toolInfo);
        panelList.addPanel(toolInfo);
        this.dispatchStateChange("UiStateMenu.TOOL_STACK_CHANGED", false);
        this.dispatchStateChange("UiStateMenu.ENTER_TOOL", false);
    }

    /**
     * If the tool is already on top, only REFRESH_PANEL fires; an id the registry does not find
     * resets the stack to its base instead.
     */
    public final void pushToolById(String toolId) {
        ToolInfo toolInfo = (ToolInfo)UiState.toolRegistry.find(toolId);
        if (toolInfo != null) {
            // Compares only with the top entry, so a tool lower in the stack is added again as a
            // second entry.
            if (!Intrinsics.areEqual(toolInfo, this.getCurrentToolEntry().tool)) {
                this.getToolStack().addPanel(toolInfo);
                this.dispatchStateChange("UiStateMenu.TOOL_STACK_CHANGED", false);
                this.dispatchStateChange("UiStateMenu.ENTER_TOOL", false);
            } else {
                this.dispatchStateChange("UiStateMenu.REFRESH_PANEL", false);
            }

        } else {
            this.resetToolStack();
        }
    }

    /**
     * Clears every entry above the base before adding, so the stack ends with two entries. If the
     * tool is already on top, its panel is refreshed directly instead.
     */
    public final void switchToolById(String toolId) {
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        ToolInfo toolInfo = (ToolInfo)UiState.toolRegistry.find(toolId);
        if (toolInfo != null) {
            PanelEntry panelEntry = this.getCurrentToolEntry();
            if (!Intrinsics.areEqual(panelEntry.tool, toolInfo)) {
                boolean onlyBaseLeft = true;
                for (int i = this.getToolStack().size() - 1; i > 0; --i) {
                    ((PanelEntry)this.getToolStack().remove(i)).panel.detach(false);
                    onlyBaseLeft = false;
                }
                this.getToolStack().addPanel(toolInfo);
                this.dispatchStateChange("UiStateMenu.TOOL_STACK_CHANGED", false);
                // onlyBaseLeft is true only when the stack held just the base entry, and then
                // ENTER_TOOL fires instead of LEAVE_TOOL.
                this.dispatchStateChange(onlyBaseLeft ? "UiStateMenu.ENTER_TOOL" : "UiStateMenu.LEAVE_TOOL", false);
            } else {
                panelEntry.panel.refresh();
            }

        } else {
            this.resetToolStack();
        }
    }

    public final ToolInfo getCurrentTool() {
        return ((PanelEntry)this.getToolStack().get(this.getToolStack().size() - 1)).tool;
    }

    public final PanelEntry getCurrentToolEntry() {
        Object object = this.getToolStack().get(this.getToolStack().size() - 1);
        Intrinsics.checkNotNullExpressionValue(object, "toolStack[toolStack.size - 1]");
        return (PanelEntry)object;
    }

    public final void onCloseClicked() {
        // Close clicks are ignored once the export has started.
        if (!((ProgressState)this.progressState.getValue()).exportStarted.get()) {
            this.dispatchStateChange("UiStateMenu.CLOSE_CLICKED", false);
        }
    }

    /**
     * Does nothing when only the base is on the stack, so the base tool is never popped.
     */
    public final void popTool() {
        if (this.getToolStack().size() > 1) {
            PanelEntry panelEntry = this.getCurrentToolEntry();
            AbstractToolPanel toolPanel = panelEntry.panel;
            // A panel that refuses to detach stays on the stack and is told through
            // onDetachPrevented.
            if (toolPanel.canDetach()) {
                // ACCEPT_AND_LEAVE fires while the panel is still on top, before it is removed and
                // detached.
                this.dispatchStateChange("UiStateMenu.ACCEPT_AND_LEAVE", false);
                this.getToolStack().remove(panelEntry);
                toolPanel.detach(false);
                toolPanel.onDetach();
                this.dispatchStateChange("UiStateMenu.TOOL_STACK_CHANGED", false);
                this.dispatchStateChange("UiStateMenu.LEAVE_TOOL", false);
                // Fires only when this pop leaves just the base; popping from 3 entries leaves 2
                // and skips it.
                if (this.getToolStack().size() == 1) {
                    this.dispatchStateChange("UiStateMenu.ENTER_GROUND", false);
                }

            } else {
                toolPanel.onDetachPrevented(Boolean.FALSE);
            }
        }
    }
}

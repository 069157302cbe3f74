/*
 * Builds and handles the floating toolbar for the text selection. When the action mode is created,
 * it adds one item per ContextMenuAction and uses the enum ordinal as both item id and order.
 * Paste is left out unless the primary clip is described as plain text, and select-all is left out
 * when the selection already spans the whole text. onGetContentRect places the toolbar at the
 * stored rectangle. A click first finishes the mode and then passes the matching enum constant to
 * the handler given to the constructor.
 */
package app.text.input;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.functions.Function1;

import appcontext.ApplicationContextHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import ly.img.engine.internal.text.TextInputData;

public final class SelectionActionCallback extends ActionMode.Callback2 {

    /**
     * Receives the chosen ContextMenuAction; it is the InputDataHandler passed to the constructor.
     */
    public final Function1 onActionSelected;

    /**
     * Area the toolbar is positioned around; it is read on each onGetContentRect call.
     */
    public final RectF rect;

    /**
     * Read only while the menu is built, to compare the selection length with the text length.
     */
    public final TextInputData textInputData;


    public SelectionActionCallback(RectF rect, TextInputData textInputData, InputDataHandler inputDataHandler) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(textInputData, "textInputData");
        this.rect = rect;
        this.textInputData = textInputData;
        this.onActionSelected = inputDataHandler;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar is closed before the handler runs, so no action mode is still open while the
        // action executes.
        actionMode.finish();
        // Item ids were set to enum ordinals in onCreateActionMode, so matching the ordinal
        // recovers the action. An id that did not come from that menu falls through to
        // NoSuchElementException.
        for (ContextMenuAction contextMenuAction : ContextMenuAction.values()) {
            if (contextMenuAction.ordinal() == menuItem.getItemId()) {
                this.onActionSelected.invoke(contextMenuAction);
                return true;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        for (ContextMenuAction contextMenuAction : ContextMenuAction.values()) {
            int ordinal = contextMenuAction.ordinal();
            // Ordinal 2 is PASTE and ordinal 3 is SELECT_ALL, by declaration order. For
            // SELECT_ALL, a text of length 5 selected from 0 to 5 gives 5 >= 5, so the item is
            // skipped; a selection from 1 to 5 gives 4, so it is shown.
            if (ordinal == 2) {
                // Paste is offered only when the clipboard holds plain text
                Context context = ApplicationContextHolder.context;
                // The clipboard is reached through the application-wide context, which must be
                // initialised beforehand or building the menu throws.
                if (context == null) throw new RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.");
                Object systemService = context.getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "ApplicationContextHolder\u2026class.java,\n            )");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                // With no primary clip, the description is never read and paste is simply not
                // added.
                if (!clipboardManager.hasPrimaryClip()) {
                    continue;
                } else {
                    Context context2 = ApplicationContextHolder.context;
                    if (context2 == null) throw new RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.");
                    Object systemService2 = context2.getSystemService(ClipboardManager.class);
                    Intrinsics.checkNotNullExpressionValue(systemService2, "ApplicationContextHolder\u2026class.java,\n            )");
                    ClipDescription primaryClipDescription = ((ClipboardManager) systemService2).getPrimaryClipDescription();
                    if (!(primaryClipDescription != null && primaryClipDescription.hasMimeType("text/plain"))) {
                        continue;
                    }
                }
            } else if (ordinal == 3 && this.textInputData.getSelectionEnd() - this.textInputData.getSelectionStart() >= this.textInputData.getText().length()) {
                // Select all is skipped when everything is already selected
                continue;
            }
            // Because id and order are both the ordinal, items appear as cut, copy, paste, select
            // all, and clicks map back through the ordinal. Each item is forced onto the bar
            // rather than into overflow.
            menu.add(0, contextMenuAction.ordinal(), contextMenuAction.ordinal(), contextMenuAction.labelResId).setAlphabeticShortcut(contextMenuAction.shortcut).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true tells the framework to go ahead and show the mode.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect outRect) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        // The casts truncate toward zero, so an edge at 10.7 becomes 10 and an edge at -0.5
        // becomes 0.
        outRect.left = (int) this.rect.left;
        outRect.top = (int) this.rect.top;
        outRect.right = (int) this.rect.right;
        outRect.bottom = (int) this.rect.bottom;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Reports the menu as updated without changing it.
        return true;
    }
}
